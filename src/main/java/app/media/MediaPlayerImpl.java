/*
 * Adapts MediaPlayer to the AbstractPlayer contract. initPlayer must run first: it creates the
 * player and registers this object for all six callbacks. The data source and surface setters then
 * configure it, prepareAsync starts loading, and onPrepared starts playback. isPreparing links
 * prepareAsync to onInfo so that the first-frame event is reported once per prepare. release
 * detaches the callbacks, leaves player null and hands the native release to a background thread,
 * so this instance cannot be used afterwards.
 */
package app.media;

import android.media.AudioManager;
import app.player.AbstractPlayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import java.util.Map;

/**
 * AbstractPlayer backed by MediaPlayer. It forwards player callbacks to the listener, cast to
 * PlayerView, and reports most failures through onError instead of throwing.
 */
public final class MediaPlayerImpl extends AbstractPlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Read only by setDataSourceUri, and nothing in this class assigns it, so it has to be set
     * from outside before a URI source is given.
     */
    public Context context;
    public MediaPlayer player;
    /**
     * The last percentage from onBufferingUpdate; it stays 0 until the first update arrives.
     */
    public int bufferPercent;

    /**
     * Set by prepareAsync and cleared once the first rendering-start info has been forwarded.
     */
    public boolean isPreparing;

    public MediaPlayerImpl(int i) {
        super(i);
    }

    @Override
    public final int getBufferPercent() {
        return this.bufferPercent;
    }

    @Override
    public final long getCurrentPosition() {
        return (long) this.player.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        return (long) this.player.getDuration();
    }

    @Override
    public final float getSpeed() {
        try {
            float speed = this.player.getPlaybackParams().getSpeed();
            // Any exception while reading the params, or a reported speed of 0, falls back to the
            // normal speed 1.0.
            if (speed != 0.0f) {
                return speed;
            }
        } catch (Exception unused) {
        }
        return 1.0f;
    }

    @Override
    public final void initPlayer() {
        this.player = new MediaPlayer();
        // Uses the music stream, the same stream AudioFocusManager requests focus for.
        this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.player.setOnErrorListener(this);
        this.player.setOnCompletionListener(this);
        this.player.setOnInfoListener(this);
        this.player.setOnBufferingUpdateListener(this);
        this.player.setOnPreparedListener(this);
        this.player.setOnVideoSizeChangedListener(this);
    }

    @Override
    public final boolean isPlaying() {
        return this.player.isPlaying();
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        this.bufferPercent = percent;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlayerView listener = (PlayerView) this.listener;
        // Allows the screen to turn off again and resets the saved position to 0, so a replay
        // starts from the beginning, then sets play state 5.
        listener.playerContainer.setKeepScreenOn(false);
        listener.currentPosition = 0L;
        listener.setPlayState(5);
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        ((PlayerView) this.listener).onError();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // The first-frame info code is forwarded only once per prepare, gated by isPreparing. All
        // other codes pass straight through.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (this.isPreparing) {
                ((PlayerView) this.listener).onInfo(what, extra);
                this.isPreparing = false;
            }
        } else {
            ((PlayerView) this.listener).onInfo(what, extra);
        }
        return true;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ((PlayerView) this.listener).onPrepared();
        // Playback starts as soon as preparation ends; a failing start is reported through
        // onError.
        start();

        // 没有视频轨道（纯音频）时直接通知开始渲染
        try {
            // If any track is video, the method returns and waits for the real rendering-start
            // info. If getTrackInfo throws, the synthetic event is sent anyway. It goes straight
            // to the listener and does not clear isPreparing.
            MediaPlayer.TrackInfo[] tvars = this.player.getTrackInfo();
            for (MediaPlayer.TrackInfo tvar : tvars) {
                if (tvar.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                    return;
                }
            }
        } catch (Exception ignored) {
        }
        ((PlayerView) this.listener).onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // Reads the size from the player rather than from the callback arguments.
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        // A width or height of 0 is not forwarded.
        if (videoWidth != 0 && videoHeight != 0) {
            ((PlayerView) this.listener).onVideoSizeChanged(videoWidth, videoHeight);
        }
    }

    @Override
    public final void pause() {
        try {
            this.player.pause();
        } catch (IllegalStateException unused) {
            ((PlayerView) this.listener).onError();
        }
    }

    @Override
    public final void prepareAsync() {
        try {
            this.isPreparing = true;
            this.player.prepareAsync();
        } catch (IllegalStateException unused) {
            ((PlayerView) this.listener).onError();
        }
    }

    @Override
    public final void release() {
        // Callbacks are cleared first, so no MediaPlayer events reach the listener during stop or
        // during the background release. A failing stop is still reported through onError
        // directly.
        this.player.setOnErrorListener(null);
        this.player.setOnCompletionListener(null);
        this.player.setOnInfoListener(null);
        this.player.setOnBufferingUpdateListener(null);
        this.player.setOnPreparedListener(null);
        this.player.setOnVideoSizeChangedListener(null);
        try {
            this.player.stop();
        } catch (IllegalStateException unused) {
            ((PlayerView) this.listener).onError();
        }
        // player is set to null before the release thread starts, so this object no longer refers
        // to the instance being released.
        MediaPlayer mediaPlayer = this.player;
        this.player = null;

        new MediaPlayerReleaser(mediaPlayer).start();
    }

    @Override
    public final void seekTo(long position) {
        try {
            // On Android O and later the long position goes to a separate helper call. Below O it
            // is cast to int, so positions beyond Integer.MAX_VALUE milliseconds wrap on that
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                com.kwad.sdk.core.download.b.d.v(this.player, position);
            } else {
                this.player.seekTo((int) position);
            }
        } catch (IllegalStateException e) {
            ((PlayerView) this.listener).onError();
        }

    }

    @Override
    public final void setDataSourceFd(AssetFileDescriptor assetFileDescriptor) {
        try {
            // Only the byte range given by the descriptor's start offset and length is read, so an
            // asset stored inside a larger file plays on its own.
            this.player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
        } catch (Exception unused) {
            ((PlayerView) this.listener).onError();
        }

    }

    @Override
    public final void setDataSourceUri(String str, Map map) {
        try {
            // map is passed to MediaPlayer as the request headers; any exception is reported
            // through onError rather than thrown.
            this.player.setDataSource(this.context, Uri.parse(str), map);
        } catch (Exception unused) {
            ((PlayerView) this.listener).onError();
        }

    }

    @Override
    public final void setLooping(boolean looping) {
        // Unlike most setters here, this call is not wrapped, so an exception from the player
        // reaches the caller.
        this.player.setLooping(looping);
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        try {
            // Copies the current params and changes only the speed, so other playback settings are
            // kept.
            this.player.setPlaybackParams(this.player.getPlaybackParams().setSpeed(speed));
        } catch (Exception unused) {
            ((PlayerView) this.listener).onError();
        }
    }

    @Override
    public final void setSurface(Surface surface) {
        try {
            this.player.setSurface(surface);
        } catch (Exception unused) {
            ((PlayerView) this.listener).onError();
        }

    }

    @Override
    public final void setVolume(float left, float right) {
        // Not wrapped in try, so a failure reaches the caller instead of onError.
        this.player.setVolume(left, right);
    }

    @Override
    public final void start() {
        try {
            this.player.start();
        } catch (IllegalStateException unused) {
            ((PlayerView) this.listener).onError();
        }
    }
}
