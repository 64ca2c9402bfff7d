/*
 * Builds the main Swing window, which has one "Wave Form" tab holding a WaveForm panel and a
 * Configuration object that receives the same tab pane. The File > Open item picks a .tid channel
 * data file, and Play > Open (also the O key or Ctrl+O) picks a .wav file. Both pass the chosen
 * directory and file name to the WaveForm and then call its reset handler. The last-used directory
 * is read from the first line of an ini file at start-up and written back on exit.
 */
package QuabeVik;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;

import javax.media.Player;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class QuabeVik_2 extends JFrame {
    
    /**
     * Window size in pixels. The constructor applies it after pack() has run inside
     * initComponents, so this size replaces the packed size.
     */
    public static final int winWidth = 1280;
    public static final int winHeight = 860;
    private JFileChooser fChooser;
    /**
     * Holds only the bare file name with no path; the folder is kept separately in
     * currentDirectory.
     */
    private String selectedFileName = null;
    
    private VoiceExtraction voiceEx = null;
    private WaveForm waveForm = null;
    private VideoPlayer videoPlayer = null;
    private Configuration conf = null;
    private Player audioPlayer = null;
    
    /**
     * Starting folder for both file choosers. It is replaced by the ini file's first line at
     * start-up and by the dialog's folder after each approved choice, and it is saved again on
     * exit.
     */
    private String currentDirectory = "C:/";
    /**
     * The ini file holds a single line, the directory path.
     */
    private String configFile = "C:/QuabeVik.ini";
    
    private PrintWriter outputWriter;
    private BufferedReader inputReader;
    
    /** Creates new form QuabeVik */
    public QuabeVik_2() {
        // Must run first because tabPane is created there and is used below.
        initComponents();
        
        setSize(winWidth,winHeight);
        
        // The layers run from the outside in: a 5-pixel empty margin, a lowered bevel, then a
        // 30-pixel empty strip at the bottom inside the bevel.
        EmptyBorder eb = new EmptyBorder(5,5,5,5);
        BevelBorder bb = new BevelBorder(BevelBorder.LOWERED);
        CompoundBorder cb = new CompoundBorder(eb, bb);
        
        // A 1x1 GridLayout stretches the WaveForm to fill the whole bordered panel.
        JPanel p = new JPanel(new GridLayout(1, 1));
        p.setBorder(new CompoundBorder(cb, new EmptyBorder(0, 0, 30, 0)));
        
        waveForm = new WaveForm(this);
        p.add(waveForm);
        tabPane.addTab("Wave Form", p);
        
        // Created only after the Wave Form tab has been added to the tab pane.
        conf = new Configuration(tabPane, this);
        
        // Only the first line is read. If the file is missing or cannot be read, the error is
        // printed and currentDirectory keeps its previous value.
        try {
            inputReader = new BufferedReader(new FileReader(configFile));
            currentDirectory = inputReader.readLine();
            inputReader.close();
        }
        catch (Exception e) {
            System.out.println("Error: " + e.getMessage());
        }
    }
    public String getCD() { return currentDirectory; }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        tabPane = new JTabbedPane();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem2 = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        jMenu2 = new JMenu();
        jMenuItem5 = new JMenuItem();

        setTitle("LDV Project Consoler");
        setFont(new Font("Courier New", Font.PLAIN, 14));
        // Closing the window goes through exitForm, so the directory is saved just as it is with
        // File > Exit.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        getContentPane().add(tabPane, BorderLayout.CENTER);

        jMenu1.setText("File");
        jMenu1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenu1ActionPerformed(evt);
            }
        });

        jMenuItem2.setText("Open");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem2);

        jMenuItem4.setText("Exit");
        jMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem4);

        jMenuBar1.add(jMenu1);

        jMenu2.setText("Play");

	    AbstractAction playOpenAction = new AbstractAction() {
          public void actionPerformed(ActionEvent evt) {
            jMenuItem5ActionPerformed(evt);
          }
        };
        
        // WHEN_IN_FOCUSED_WINDOW makes the keys work whichever component has focus. Plain O and
        // Ctrl+O both map to the same action key.
        InputMap inputMap = getLayeredPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_O, 0), "PLAYOPEN");
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK), "PLAYOPEN");
        ActionMap actionMap = getLayeredPane().getActionMap();
        actionMap.put("PLAYOPEN", playOpenAction);

        // The text is set after setAction because setAction copies the action's own properties
        // onto the item. The "Ctrl+O" in the label is plain text, not a menu accelerator.
        jMenuItem5.setAction(playOpenAction);
        jMenuItem5.setText("Open    Ctrl+O");
        jMenu2.add(jMenuItem5);

        jMenuBar1.add(jMenu2);

        setJMenuBar(jMenuBar1);

        pack();
        
    }//GEN-END:initComponents

    /**
     * Opens a chooser limited to .wav files, starting in currentDirectory. If the user cancels,
     * all state is left unchanged.
     */
    final void jMenuItem5ActionPerformed(ActionEvent evt) {
      //Create a file chooser
      ExampleFileFilter filter = new ExampleFileFilter();
        filter.addExtension("wav");
        filter.setDescription("WAV ");
        
        fChooser = new JFileChooser();
        fChooser.setDialogTitle("Choose the wave file:");
        fChooser.setFileFilter(filter);
        fChooser.setCurrentDirectory(new File(currentDirectory));
      int returnVal = fChooser.showOpenDialog(this);
      if (returnVal == JFileChooser.APPROVE_OPTION) {
        // Remembers the dialog's folder for the next dialog and for the ini file written on exit.
        currentDirectory =  fChooser.getCurrentDirectory().getPath();
        selectedFileName =  fChooser.getSelectedFile().getName();
        waveForm.setCurrentDirectory(currentDirectory);
        waveForm.setSelectedFileName(selectedFileName);
        // The reset handler is called with a null event, and only after both the directory and the
        // file name have been set on the WaveForm.
        waveForm.ResetActionPerformed(null);
   }
}

    private void jMenuItem4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem4ActionPerformed
        exitForm(null);
    }//GEN-LAST:event_jMenuItem4ActionPerformed

    /**
     * Follows the same flow as the wav chooser, but filters for .tid channel data files.
     */
    private void jMenuItem2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
        ExampleFileFilter filter = new ExampleFileFilter();
        filter.addExtension("tid");
        filter.setDescription("TID ");
        
        fChooser = new JFileChooser();
        fChooser.setDialogTitle("Choose the channel data file:");
        fChooser.setFileFilter(filter);
        fChooser.setCurrentDirectory(new File(currentDirectory));
        
        int returnVal = fChooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            currentDirectory =  fChooser.getCurrentDirectory().getPath();
            selectedFileName =  fChooser.getSelectedFile().getName();
            waveForm.setCurrentDirectory(currentDirectory);
            waveForm.setSelectedFileName(selectedFileName);
            waveForm.ResetActionPerformed(null);
        }
        
    }//GEN-LAST:event_jMenuItem2ActionPerformed

    private void jMenu1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenu1ActionPerformed
    }//GEN-LAST:event_jMenu1ActionPerformed
    
    /** Exit the Application */
    final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
        try {
            // Overwrites the ini file so that it holds only the current directory.
            outputWriter = new PrintWriter(new FileOutputStream(configFile));
            outputWriter.println(currentDirectory);
            outputWriter.close();
        }
        catch (Exception e) {
            // A failed save is reported on stderr and does not stop the exit.
            System.err.println("Error: " + e.getMessage());
        }
        
        // Ends the whole JVM whether or not the save succeeded.
        System.exit (0);
    }//GEN-LAST:event_exitForm
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds the frame, including reading the ini file, and then makes it visible.
        new QuabeVik_2().show();
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JTabbedPane tabPane;
    // End of variables declaration//GEN-END:variables
    
}
