/*
 * Captures microphone audio through Android's AudioRecord for the AudioSource contract. init sizes
 * a buffer and builds the recorder from the config's recorderConfig, start begins recording, read
 * returns one chunk of PCM bytes, and release stops and frees the recorder. The config and the
 * recorder are kept in fields, so init can be called again with null to rebuild from the last
 * config. start returns false and read returns null until init has succeeded. Each failure in init
 * after a config is found calls release, so no half-built recorder is kept.
 */
package app.audio;

import android.media.AudioRecord;

import com.acrcloud.rec.ACRCloudConfig;

public final class AudioRecordSource implements AudioSource {

    /**
     * Null before a successful init and after release; start and read check for null before
     * touching it.
     */
    public AudioRecord audioRecord;

    /**
     * Bytes per read: the platform minimum, raised to one volume-callback interval when that is
     * larger.
     */
    public int bufferSize;

    public ACRCloudConfig config;

    @Override
    public boolean init(ACRCloudConfig config) {
        try {

            // A null argument reuses the config from an earlier call; with neither there is
            // nothing to build from.
            if (config == null && this.config == null) {
                return false;
            }

            if (config != null) {
                this.config = config;
            }

            // channel config 2: mono
            bufferSize = AudioRecord.getMinBufferSize(this.config.recorderConfig.rate, this.config.recorderConfig.audioFormat,
                    2);
            if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                this.release();
                return false;
            }

            // One callback interval of 16-bit samples is rate × ms × channels × 2 / 1000 bytes,
            // e.g. 8000 Hz, 100 ms, 1 channel gives 1600, used only if it beats the minimum.
            if (this.config.recorderConfig.volumeCallbackIntervalMS > 0) {
                int volumeBufSize = this.config.recorderConfig.rate * this.config.recorderConfig.volumeCallbackIntervalMS * this.config.recorderConfig.channels * 2 / 1000;
                if (volumeBufSize > bufferSize) {
                    bufferSize = volumeBufSize;
                }
            }

            int channels = this.config.recorderConfig.channels;
            audioRecord = new AudioRecord(this.config.recorderConfig.source,
                    this.config.recorderConfig.rate, this.config.recorderConfig.audioFormat,
                    2, bufferSize);

            if (this.config.recorderConfig.audioDeviceInfo != null) {
                audioRecord.setPreferredDevice(this.config.recorderConfig.audioDeviceInfo);
            }
            // The constructor can hand back a recorder that failed to initialize instead of
            // throwing, so the state is checked before reporting success.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                this.release();
                return false;
            }
            return true;
        } catch (SecurityException e) {
            e.printStackTrace();
            this.release();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            this.release();
            return false;
        }
    }

    @Override
    public int getBufferSize() {
        return bufferSize;
    }

    @Override
    public boolean start() {
        boolean ret = false;
        try {
            if (audioRecord == null) {
                return ret;
            }

            // Starting only when not already recording lets start be called repeatedly; the state
            // is read again because startRecording can leave it unchanged.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.startRecording();
            }
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public byte[] read() {
        byte[] buffer = null;
        int bufferReadResult = 0;
        try {
            if (null != audioRecord
                    && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                // A new array on each call, so a returned buffer is never overwritten by a later
                // read.
                buffer = new byte[bufferSize];
                bufferReadResult = audioRecord.read(buffer, 0, buffer.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] sendBuf = null;
        // Zero or a negative error code from the read yields null.
        if (bufferReadResult > 0) {
            sendBuf = buffer;
        }

        // A short read is trimmed into an array of exactly the bytes read, e.g. 1200 of 1600.
        if (sendBuf != null && bufferReadResult != sendBuf.length) {
            byte[] sBuffer = new byte[bufferReadResult];
            System.arraycopy(sendBuf, 0, sBuffer, 0, bufferReadResult);
            sendBuf = sBuffer;
        }
        return sendBuf;
    }

    @Override
    public void release() {
        try {
            // Stop only while recording; the release below has its own try so a failed stop still
            // frees the recorder.
            if (null != audioRecord
                    && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (audioRecord != null) {
                audioRecord.release();
                // Clearing the field makes start and read return early afterwards and makes a
                // second release do nothing.
                audioRecord = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
