/*
 * Builds QuabeVik_2 frames and inspects their tab pane to check the first two tabs and the folder
 * reported by getCD, including the folder restored from the ini file.
 */
package QuabeVik;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.PrintWriter;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class QuabeVik_2Test {
    
    private static JTabbedPane tabs(QuabeVik_2 frame) {
        // Relies on the tabbed pane being the first component of the frame's content pane.
        return (JTabbedPane) frame.getContentPane().getComponent(0);
    }
    
    @Test
    public void startsWithTheWaveFormTab() {
        JTabbedPane tabs = tabs(new QuabeVik_2());
        assertEquals("Wave Form", tabs.getTitleAt(0));
        assertEquals(WaveForm.class, ((JPanel) tabs.getComponentAt(0)).getComponent(0).getClass());
    }
    
    @Test
    public void configurationTabShowsTheFolderOnceSelected() {
        QuabeVik_2 frame = new QuabeVik_2();
        JTabbedPane tabs = tabs(frame);
        assertEquals("Configuration", tabs.getTitleAt(1));
        // Selecting the tab fires the change listener, which copies getCD into the label that is
        // the panel's second component.
        tabs.setSelectedIndex(1);
        assertEquals(frame.getCD(), ((JLabel) ((JPanel) tabs.getComponentAt(1)).getComponent(1)).getText());
    }
    
    @Test
    public void restoresTheFolderSavedInTheIniFile() throws Exception {
        // The tests run in target/work, where the path C:/QuabeVik.ini is relative.
        File ini = new File("C:/QuabeVik.ini");
        // Deleting the file first forces the default folder, C:/, to be used.
        ini.delete();
        assertEquals("C:/", new QuabeVik_2().getCD());
        
        ini.getParentFile().mkdirs();
        PrintWriter out = new PrintWriter(ini);
        // Only the first line is expected back as the folder, so the second line checks that the
        // rest of the file is ignored.
        out.println("/tmp/wave files");
        out.println("not read");
        out.close();
        assertEquals("/tmp/wave files", new QuabeVik_2().getCD());
        ini.delete();
    }
}
