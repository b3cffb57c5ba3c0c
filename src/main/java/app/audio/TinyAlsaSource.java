/*
 * Captures audio from a card and device number through native tinyalsa calls made on nativeHandle,
 * whose handle field is nonzero only while a native stream is open. init opens the stream with the
 * config's channel, rate and period settings and sizes the read buffer. start retries init up to
 * initMaxRetryNum times when nothing is open, read pulls bufferSize bytes per call, and release
 * closes the stream and drops the holder. read and release are synchronized on this object, so a
 * read and a release never overlap.
 */
package app.audio;

import com.acrcloud.rec.ACRCloudConfig;

public final class TinyAlsaSource implements AudioSource {

    /**
     * Bytes requested per native read: the native buffer size, raised to one volume-callback
     * interval when that is larger.
     */
    public int bufferSize;

    public y.a_2 nativeHandle;

    public ACRCloudConfig config;

    @Override
    public boolean init(ACRCloudConfig config) {
        try {
            // A null argument reuses the config stored by an earlier call; with neither, init
            // fails.
            if (config == null && this.config == null) {
                return false;
            }
            if (config != null) {
                this.config = config;
            }

            int card = this.config.recorderConfig.card;
            int device = this.config.recorderConfig.device;
            int channel = this.config.recorderConfig.channels;
            int rate = this.config.recorderConfig.rate;
            int period_size = this.config.recorderConfig.periodSize;
            int period_count = this.config.recorderConfig.periods;
            nativeHandle = new y.a_2();
            nativeHandle.handle = 0;
            nativeHandle.handle = nativeHandle.native_tinyalsa_init(card, device, channel, rate, 16, period_size, period_count);
            // A zero handle means no stream was opened; that path ends with nativeHandle cleared
            // and false returned.
            if (nativeHandle.handle != 0) {
                bufferSize = nativeHandle.handle == 0 ? 0 : nativeHandle.native_tinyalsa_get_buffer_size(nativeHandle.handle);
                if (this.config.recorderConfig.volumeCallbackIntervalMS > 0) {
                    // At 16000 Hz, 50 ms and 2 channels this is 16000 × 50 × 2 × 2 / 1000 = 3200
                    // bytes.
                    int volumeBufSize = this.config.recorderConfig.rate * this.config.recorderConfig.volumeCallbackIntervalMS * this.config.recorderConfig.channels * 2 / 1000;
                    if (volumeBufSize > bufferSize) {
                        bufferSize = volumeBufSize;
                    }
                }
                return true;
            } else {
                if (nativeHandle.handle != 0) {
                    nativeHandle.native_tinyalsa_release(nativeHandle.handle);
                    nativeHandle.handle = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on native failure or any exception, so start sees null and tries init again.
        nativeHandle = null;
        return false;
    }

    @Override
    public int getBufferSize() {
        return bufferSize;
    }

    @Override
    public boolean start() {
        boolean ret = false;
        try {
            // With no config yet there is nothing to initialize, and start returns false.
            if (config != null) {
                // When a stream is already open, the first pass returns true without
                // reinitializing; with initMaxRetryNum zero or less the loop never runs and start
                // returns false.
                for (int i = 0; i < this.config.recorderConfig.initMaxRetryNum; ++i) {
                    if (nativeHandle != null) {
                        ret = true;
                        break;
                    }
                    if (this.init(this.config)) {
                        ret = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public synchronized byte[] read() {
        byte[] sendBuf = null;

        try {
            if (nativeHandle != null) {
                if (nativeHandle.handle != 0) {
                    // Returns whatever the native read gives, possibly null; no trimming happens
                    // here.
                    sendBuf = nativeHandle.native_tinyalsa_read(nativeHandle.handle, bufferSize);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendBuf;
    }

    @Override
    public synchronized void release() {
        try {
            if (nativeHandle != null) {
                if (nativeHandle.handle != 0) {
                    nativeHandle.native_tinyalsa_release(nativeHandle.handle);
                    nativeHandle.handle = 0;
                }
                // Dropping the holder makes the next start reopen the stream through init.
                nativeHandle = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
