/*
 * The base for media engines. It fixes an id at construction and stores a listener for events.
 * Subclasses supply setup, data sources, playback control, position queries, surface, volume,
 * looping and speed.
 */
package app.player;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;

import java.util.Map;

/**
 * A media engine behind a player view; events go to listener (the view).
 */
public abstract class AbstractPlayer {
    public final int id;
    /**
     * Typed as Object, so a subclass has to cast it to call back; PlayerView passes itself here.
     */
    protected Object listener;

    public AbstractPlayer(int id) {
        this.id = id;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public abstract void initPlayer();

    /**
     * headers is a raw Map, so its key and value types are left to each subclass.
     */
    public abstract void setDataSourceUri(String url, Map headers);

    public abstract void setDataSourceFd(AssetFileDescriptor fd);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void seekTo(long position);

    public abstract void release();

    public abstract boolean isPlaying();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferPercent();

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float left, float right);

    public abstract void setLooping(boolean looping);

    public abstract void setPlaybackSpeed(float speed);

    public abstract float getSpeed();
}
