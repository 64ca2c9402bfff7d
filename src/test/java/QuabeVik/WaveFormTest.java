/*
 * Each test writes a temporary wave or .tid file, loads it into one WaveForm through
 * ResetActionPerformed, paints the panel into an RGB image and checks whether chosen pixels are
 * blue.
 */
package QuabeVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;

public class WaveFormTest {
    
    private static final int BLUE = Color.BLUE.getRGB();
    /**
     * Passing null as the frame works because the WaveForm constructor does not use it.
     */
    private final WaveForm waveForm = new WaveForm(null);
    
    /** Loads the file as both Open handlers do, and paints the panel, 200 by 101 pixels. */
    private BufferedImage open(File file) {
        waveForm.setCurrentDirectory(file.getParent());
        waveForm.setSelectedFileName(file.getName());
        waveForm.ResetActionPerformed(null);
        BufferedImage image = new BufferedImage(200, 101, BufferedImage.TYPE_INT_RGB);
        // The size is set before painting because paintComponent scales by getWidth and getHeight.
        waveForm.setSize(200, 101);
        waveForm.paint(image.getGraphics());
        return image;
    }
    
    /**
     * The .tid ending makes ResetActionPerformed read the file as white-space separated numbers.
     */
    private static File tid(String text) throws Exception {
        File tid = File.createTempFile("channel", ".tid");
        PrintWriter out = new PrintWriter(tid);
        out.println(text);
        out.close();
        return tid;
    }
    
    @Test
    public void drawsTheFirstChannelOfAStereoWave() throws Exception {
        // 1000 frames of 16 bit stereo: the first channel high and then low, the second the reverse.
        byte[] data = new byte[4000];
        for (int i = 0; i < 1000; i++) {
            short left = (short) (i < 500 ? 16000 : -16000);
            // Each frame is four little-endian bytes: bytes 0 and 1 hold the first channel, 2 and
            // 3 the second.
            data[4 * i] = (byte) left;
            data[4 * i + 1] = (byte) (left >> 8);
            data[4 * i + 2] = (byte) -left;
            data[4 * i + 3] = (byte) (-left >> 8);
        }
        AudioFormat format = new AudioFormat(8000, 16, 2, true, false);
        File wav = File.createTempFile("wave", ".wav");
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), format, 1000),
                          AudioFileFormat.Type.WAVE, wav);
        
        BufferedImage image = open(wav);
        // Here mid is 50 and max is 16000, so 16000 maps to row 0 and -16000 to row 100; column 50
        // covers frames 250 to 255, all high, and column 150 frames 750 to 755, all low.
        assertEquals(BLUE, image.getRGB(50, 0));
        assertNotEquals(BLUE, image.getRGB(50, 100));
        assertEquals(BLUE, image.getRGB(150, 100));
        assertNotEquals(BLUE, image.getRGB(150, 0));
    }
    
    @Test
    public void drawsChannelDataScaledToTheLargestMagnitude() throws Exception {
        // Samples -2 -2 1 1 give max 2 and scale 25; column 20 covers only samples 0 and 1, both
        // -2, drawn at row 100, and column 180 only sample 3, value 1, drawn at row 25 alone.
        BufferedImage image = open(tid("-2\n-2 1\n1"));
        assertEquals(BLUE, image.getRGB(20, 100));
        assertNotEquals(BLUE, image.getRGB(20, 50));
        assertEquals(BLUE, image.getRGB(180, 25));
        assertNotEquals(BLUE, image.getRGB(180, 24));
        assertNotEquals(BLUE, image.getRGB(180, 0));
    }
    
    @Test
    public void aBadFileClearsTheWaveForm() throws Exception {
        // Loading a valid file first shows that a failed load replaces the earlier samples instead
        // of keeping them.
        open(tid("3 -3"));
        // The empty .wav file fails to load, so samples become null and paintComponent draws
        // nothing.
        File bad = File.createTempFile("bad", ".wav");
        
        BufferedImage image = open(bad);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 101; y++) {
                assertNotEquals(BLUE, image.getRGB(x, y));
            }
        }
    }
}
