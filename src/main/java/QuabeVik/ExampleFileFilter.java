/*
 * A file chooser filter that holds a list of added extensions and a stored description; accept
 * compares only the text after a file name's last dot against each listed extension.
 */
package QuabeVik;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/** Accepts folders and the files whose extension, in any letter case, is one that was added. */
public class ExampleFileFilter extends FileFilter {
    
    private List<String> extensions = new ArrayList<String>();
    private String description;
    
    public void addExtension(String extension) { extensions.add(extension); }
    public void setDescription(String description) { this.description = description; }
    public String getDescription() { return description; }
    
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String name = f.getName();
        // With no dot, lastIndexOf gives -1 and nothing matches; for "b.c.WAV" only "WAV" is
        // compared.
        int dot = name.lastIndexOf('.');
        for (String extension : extensions) {
            if (dot >= 0 && extension.equalsIgnoreCase(name.substring(dot + 1))) {
                return true;
            }
        }
        return false;
    }
}
