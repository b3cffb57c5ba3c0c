/*
 * A FrameLayout that holds a player container view and an AbstractPlayer. It registers itself as
 * the player's listener. It then tracks play state, video size and keep-screen-on from player
 * callbacks and from its own start and pause. When the player is prepared, it requests audio focus
 * and seeks back to any saved position.
 */
package app.media;

import app.player.AbstractPlayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

/**
 * Player view: hosts the player's container and takes its events. States: -1 error, 2 prepared,
 * 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered.
 */
public class PlayerView extends FrameLayout {
    /**
     * A child container added in the constructor; keep-screen-on is set on it, not on this view.
     */
    public final FrameLayout playerContainer;
    public final AbstractPlayer player;
    public final AudioFocusManager audioFocus;
    /**
     * onPrepared seeks here only when this is above zero.
     */
    public long currentPosition;
    public int playState;
    public int videoWidth;
    public int videoHeight;

    public PlayerView(Context context, AbstractPlayer player) {
        super(context);
        this.playerContainer = new FrameLayout(context);
        addView(playerContainer);
        this.player = player;
        player.setListener(this);
        this.audioFocus = new AudioFocusManager(this);
    }

    public void setPlayState(int state) {
        this.playState = state;
    }

    public void onError() {
        playerContainer.setKeepScreenOn(false);
        setPlayState(-1);
    }

    public void onInfo(int what, int extra) {
        // Only buffering start, buffering end and the first rendered frame change state; all other
        // info codes are ignored.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(6);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlayState(7);
        } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // The first rendered frame counts as playing and keeps the screen on.
            playerContainer.setKeepScreenOn(true);
            setPlayState(3);
        }
    }

    public void onPrepared() {
        setPlayState(2);
        audioFocus.requestFocus();
        if (currentPosition > 0) {
            player.seekTo(currentPosition);
        }
    }

    public void onVideoSizeChanged(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void start() {
        player.start();
        playerContainer.setKeepScreenOn(true);
        setPlayState(3);
    }

    public void pause() {
        player.pause();
        playerContainer.setKeepScreenOn(false);
        setPlayState(4);
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }
}
