/*
 * Captures the audio being played on output session 0 through Android's Visualizer rather than a
 * microphone. init picks the largest capture size and writes the device's native output sample
 * rate back into the shared config. start enables capture and stores a first waveform. Each read
 * takes a new waveform and passes it, with the previous one, to the engine's
 * native_get_available_data, then keeps the new one as the next baseline. The waveform field links
 * start to consecutive reads, and release clears it together with the visualizer.
 */
package app.audio;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.audiofx.Visualizer;

import com.acrcloud.rec.ACRCloudConfig;
import com.acrcloud.rec.engine.ACRCloudUniversalEngine;

public final class VisualizerSource implements AudioSource {

    public Visualizer visualizer;

    public byte[] waveform;
    /**
     * Bytes per waveform: the maximum from getCaptureSizeRange, also reported as the buffer size.
     */
    public int captureSize;

    public ACRCloudConfig config;

    @Override
    public boolean init(ACRCloudConfig config_) {
        try {
            if (config_ == null && this.config == null) {
                return false;
            }
            if (config_ != null) {
                this.config = config_;
            }
            //获取支持的最大采集大小
            int[] ranges = Visualizer.getCaptureSizeRange();
            // Index 1 holds the upper end of the supported range.
            captureSize = ranges[1];
            if (captureSize <= 0) {
                this.release();
                return false;
            }

            //获取原生输出采样率
            int sampleRate = this.config.recorderConfig.rate;
            int channels = this.config.recorderConfig.channels;
            sampleRate = AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_MUSIC);
            // Overwrites the rate in the shared config object, so later users of this config see
            // the output rate instead of the requested one.
            this.config.recorderConfig.rate = sampleRate;

            visualizer = new Visualizer(0);
            // The capture size can only be changed while the visualizer is disabled, so it is
            // disabled first.
            visualizer.setEnabled(false);

            visualizer.setMeasurementMode(Visualizer.MEASUREMENT_MODE_NONE);
            // Normalized scaling keeps the waveform amplitude independent of the playback volume.
            visualizer.setScalingMode(Visualizer.SCALING_MODE_NORMALIZED);
            visualizer.setCaptureSize(captureSize);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.release();
        return false;
    }

    @Override
    public int getBufferSize() {
        return captureSize;
    }

    @Override
    public boolean start() {
        // Clearing the baseline first means a failed start leaves read with no earlier waveform.
        waveform = null;
        boolean ret = false;
        try {
            if (visualizer == null) {
                return ret;
            }
            if (!visualizer.getEnabled()) {
                visualizer.setEnabled(true);
            }

            byte[] buf = new byte[captureSize];
            int retVal = visualizer.getWaveForm(buf);
            if (retVal != Visualizer.SUCCESS) {
                return ret;
            }
            // This first waveform becomes the baseline for the first read.
            waveform = buf;
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public byte[] read() {
        // Returns null until start has enabled capture.
        if (visualizer == null || !visualizer.getEnabled()) {
            if (visualizer != null) {
                visualizer.getEnabled();
            }
            return null;
        }
        byte[] buf = new byte[captureSize];

        try {
            int retVal = visualizer.getWaveForm(buf);
            if (retVal != Visualizer.SUCCESS) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // With no baseline, the waveform is returned whole and stored as the baseline.
        if (waveform == null) {
            waveform = buf;
            return buf;
        }

        // The previous and new waveforms go to the native engine together; the new one then
        // replaces the baseline, so each read compares consecutive captures.
        byte[] realBuffer = ACRCloudUniversalEngine.native_get_available_data(waveform, waveform.length, buf, captureSize, 16);
        waveform = buf;

        return realBuffer;
    }

    @Override
    public void release() {
        try {
            waveform = null;
            if (visualizer != null) {
                visualizer.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (visualizer != null) {
                visualizer.release();
                visualizer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
