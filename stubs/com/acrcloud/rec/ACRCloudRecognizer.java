// Stand-in for the ACRCloud recogniser (vendor jar + .so, not served). It holds a few reference
// clips (tunes as note sequences, titled as songs of the stand-in server's catalogue), finds the
// notes in 16-bit mono PCM and answers in the recogniser's JSON: metadata.music (AUDIO) or
// metadata.humming (HUMMING); silence or no match gives status 1001.
package com.acrcloud.rec;

import java.util.ArrayList;
import java.util.List;

public class ACRCloudRecognizer {
    /** C5 D5 E5 F5 G5 A5 */
    static final double[] NOTES = {523.25, 587.33, 659.25, 698.46, 783.99, 880.0};
    static final String[][] CLIPS = {
            {"晚风里的灯", "林川", "00445543322110"},
            {"纸飞机", "陈默", "2234432100122110"},
            {"远山", "许然", "01200120234234"},
    };

    private final ACRCloudConfig config;

    public ACRCloudRecognizer(ACRCloudConfig config) {
        this.config = config;
    }

    public String recognize(byte[] buffer, int len, int sampleRate, int channels) {
        String notes = notes(buffer, len / 2 / channels, sampleRate, channels);
        for (String[] clip : CLIPS) {
            String ref = collapse(clip[2]);
            int need = Math.min(6, ref.length());
            for (int i = 0; i + need <= ref.length(); i++) {
                if (notes.contains(ref.substring(i, i + need))) {
                    String key = config.recognizerType == ACRCloudConfig.RecognizerType.HUMMING ? "humming" : "music";
                    return "{\"status\":{\"msg\":\"Success\",\"code\":0,\"version\":\"1.0\"},\"metadata\":{\"" + key
                            + "\":[{\"title\":\"" + clip[0] + "\",\"artists\":[{\"name\":\"" + clip[1]
                            + "\"}],\"album\":{\"name\":\"" + clip[0] + "\"},\"score\":100}]}}";
                }
            }
        }
        return "{\"status\":{\"msg\":\"No result\",\"code\":1001,\"version\":\"1.0\"}}";
    }

    /** The reference clip of a title as 16-bit mono PCM: 400 ms a note, 40 ms apart. */
    public static byte[] referencePcm(String title, int sampleRate) {
        for (String[] clip : CLIPS) {
            if (clip[0].equals(title)) {
                int note = sampleRate * 4 / 10, gap = sampleRate / 25;
                byte[] pcm = new byte[clip[2].length() * (note + gap) * 2];
                for (int n = 0; n < clip[2].length(); n++) {
                    double f = NOTES[clip[2].charAt(n) - '0'];
                    for (int i = 0; i < note; i++) {
                        short s = (short) (8000 * Math.sin(2 * Math.PI * f * i / sampleRate));
                        int at = (n * (note + gap) + i) * 2;
                        pcm[at] = (byte) s;
                        pcm[at + 1] = (byte) (s >> 8);
                    }
                }
                return pcm;
            }
        }
        return new byte[0];
    }

    /** One digit per 100 ms frame that holds a clear note, runs of fewer than two frames dropped, then collapsed. */
    static String notes(byte[] pcm, int samples, int rate, int channels) {
        int frame = rate / 10;
        List<Character> seq = new ArrayList<>();
        for (int start = 0; start + frame <= samples; start += frame) {
            double[] x = new double[frame];
            double energy = 0;
            for (int i = 0; i < frame; i++) {
                int at = (start + i) * 2 * channels;
                x[i] = (short) ((pcm[at] & 0xff) | (pcm[at + 1] << 8));
                energy += x[i] * x[i];
            }
            if (Math.sqrt(energy / frame) < 300) {
                seq.add('-');
                continue;
            }
            int best = -1;
            double bestPower = 0, total = 0;
            for (int k = 0; k < NOTES.length; k++) {
                double coeff = 2 * Math.cos(2 * Math.PI * NOTES[k] / rate), s1 = 0, s2 = 0;
                for (double v : x) {
                    double s0 = v + coeff * s1 - s2;
                    s2 = s1;
                    s1 = s0;
                }
                double power = s1 * s1 + s2 * s2 - coeff * s1 * s2;
                total += power;
                if (power > bestPower) {
                    bestPower = power;
                    best = k;
                }
            }
            seq.add(best >= 0 && bestPower > total * 0.6 ? (char) ('0' + best) : '-');
        }
        StringBuilder runs = new StringBuilder();
        for (int i = 0; i < seq.size(); i++) {
            char c = seq.get(i);
            if (c != '-' && i + 1 < seq.size() && seq.get(i + 1) == c) {
                runs.append(c);
            }
        }
        return collapse(runs.toString());
    }

    static String collapse(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (out.length() == 0 || out.charAt(out.length() - 1) != s.charAt(i)) {
                out.append(s.charAt(i));
            }
        }
        return out.toString();
    }
}
