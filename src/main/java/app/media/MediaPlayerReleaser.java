/*
 * Releases one MediaPlayer on its own thread, so the caller does not wait for the native release;
 * any exception is printed and dropped.
 */
package app.media;

import android.media.MediaPlayer;

public final class MediaPlayerReleaser extends Thread {
    public final MediaPlayer player;

    public MediaPlayerReleaser(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public final void run() {
        try {
            this.player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
