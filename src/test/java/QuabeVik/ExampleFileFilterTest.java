/*
 * Checks ExampleFileFilter.accept with one added extension, covering letter case, several dots, a
 * folder and two names that must be rejected.
 */
package QuabeVik;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class ExampleFileFilterTest {
    
    @Test
    public void acceptsFoldersAndTheAddedExtensionsInAnyCase() {
        ExampleFileFilter filter = new ExampleFileFilter();
        filter.addExtension("wav");
        assertTrue(filter.accept(new File("a.wav")));
        assertTrue(filter.accept(new File("b.c.WAV")));
        assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));
        assertFalse(filter.accept(new File("a.tid")));
        // A bare name equal to the extension has no dot, so it is rejected.
        assertFalse(filter.accept(new File("wav")));
    }
}
