// Stand-in for the ACRCloud SDK's tinyalsa JNI wrapper (vendor .so, not served): captures 16-bit PCM through
// the host's default capture line; a handle of 0 means no capture device could be opened.
package y;

import java.util.Arrays;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.TargetDataLine;

public final class a_2 {
    public long handle;
    private TargetDataLine line;

    public long native_tinyalsa_init(int card, int device, int channels, int rate, int bits, int periodSize, int periods) {
        try {
            AudioFormat format = new AudioFormat(rate, bits, channels, true, false);
            line = AudioSystem.getTargetDataLine(format);
            line.open(format, periodSize * periods * channels * bits / 8);
            line.start();
            return 1;
        } catch (Exception | LinkageError e) {
            line = null;
            return 0;
        }
    }

    public int native_tinyalsa_get_buffer_size(long handle) {
        return line == null ? 0 : line.getBufferSize();
    }

    public byte[] native_tinyalsa_read(long handle, int size) {
        byte[] buffer = new byte[size];
        int read = line.read(buffer, 0, size);
        return read == size ? buffer : Arrays.copyOf(buffer, read);
    }

    public void native_tinyalsa_release(long handle) {
        if (line != null) {
            line.close();
            line = null;
        }
    }
}
