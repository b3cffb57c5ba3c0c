/*
 * Contract for the capture backends in this package: init, then start, then repeated read, then
 * release.
 */
package app.audio;

import com.acrcloud.rec.ACRCloudConfig;

public interface AudioSource {

    public boolean init(ACRCloudConfig config);

    public int getBufferSize();

    public boolean start();

    public byte[] read();

    public void release();

}
