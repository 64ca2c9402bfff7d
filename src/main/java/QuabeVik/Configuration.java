package QuabeVik;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** The Configuration tab: shows the folder where the Open dialogs start. */
public class Configuration extends JPanel {
    
    public Configuration(final JTabbedPane tabPane, final QuabeVik_2 frame) {
        super(new FlowLayout(FlowLayout.LEFT));
        final JLabel folder = new JLabel();
        add(new JLabel("Folder of the Open dialogs:"));
        add(folder);
        tabPane.addTab("Configuration", this);
        
        // The folder is restored after this runs and changes with each Open, so it is read anew
        // each time the tab is selected.
        tabPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                if (tabPane.getSelectedComponent() == Configuration.this) {
                    folder.setText(frame.getCD());
                }
            }
        });
    }
}
