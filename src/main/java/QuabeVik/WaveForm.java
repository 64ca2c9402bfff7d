package QuabeVik;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.io.DataInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JPanel;

/** Draws the wave form of a .wav file, or of a .tid channel data file (numbers separated by white space). */
public class WaveForm extends JPanel {
    
    private String currentDirectory;
    private String selectedFileName;
    private double[] samples = null;
    
    public WaveForm(QuabeVik_2 frame) {
        setBackground(Color.WHITE);
    }
    
    public void setCurrentDirectory(String currentDirectory) { this.currentDirectory = currentDirectory; }
    public void setSelectedFileName(String selectedFileName) { this.selectedFileName = selectedFileName; }
    
    /** Reads the file last chosen and repaints; a file that can't be read clears the wave form. */
    public void ResetActionPerformed(ActionEvent evt) {
        File file = new File(currentDirectory, selectedFileName);
        try {
            samples = selectedFileName.toLowerCase().endsWith(".wav") ? readWav(file) : readTid(file);
        }
        catch (Exception e) {
            System.out.println("Error: " + e.getMessage());
            samples = null;
        }
        repaint();
    }
    
    /** The first channel of an 8 or 16 bit PCM wave file. */
    private double[] readWav(File file) throws Exception {
        AudioInputStream in = AudioSystem.getAudioInputStream(file);
        AudioFormat format = in.getFormat();
        int frameSize = format.getFrameSize();
        byte[] data = new byte[(int) in.getFrameLength() * frameSize];
        try {
            new DataInputStream(in).readFully(data);
        }
        finally {
            in.close();
        }
        double[] wave = new double[data.length / frameSize];
        for (int i = 0; i < wave.length; i++) {
            int at = i * frameSize;
            // 8 bit wave data is unsigned, 16 bit is signed little-endian.
            wave[i] = format.getSampleSizeInBits() == 8 ? (data[at] & 0xff) - 128
                                                        : (data[at + 1] << 8) | (data[at] & 0xff);
        }
        return wave;
    }
    
    private double[] readTid(File file) throws Exception {
        List<Double> values = new ArrayList<Double>();
        Scanner in = new Scanner(file);
        try {
            while (in.hasNext()) {
                values.add(Double.parseDouble(in.next()));
            }
        }
        finally {
            in.close();
        }
        double[] wave = new double[values.size()];
        for (int i = 0; i < wave.length; i++) {
            wave[i] = values.get(i);
        }
        return wave;
    }
    
    /** The whole file across the width, zero at mid-height, the largest magnitude at the top or bottom. */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (samples == null || samples.length == 0) {
            return;
        }
        double max = 0;
        for (double s : samples) {
            max = Math.max(max, Math.abs(s));
        }
        double mid = (getHeight() - 1) / 2.0;
        double scale = max > 0 ? mid / max : 0;
        int n = samples.length;
        int width = getWidth();
        g.setColor(Color.BLUE);
        // Each column spans the samples that fall in it and the first of the next, so the line joins up.
        for (int x = 0; x < width; x++) {
            int from = (int) ((long) x * n / width);
            int to = Math.min(n - 1, Math.max(from + 1, (int) ((long) (x + 1) * n / width)));
            double low = samples[from], high = low;
            for (int i = from; i <= to; i++) {
                low = Math.min(low, samples[i]);
                high = Math.max(high, samples[i]);
            }
            g.drawLine(x, (int) Math.round(mid - high * scale), x, (int) Math.round(mid - low * scale));
        }
    }
}
