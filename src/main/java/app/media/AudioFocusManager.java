/*
 * Keeps audio focus for one PlayerView. requestFocus asks the system for full focus on the music
 * stream and records whether it was granted. Each focus change the system reports is posted as an
 * AudioFocusTask to a main-looper handler. focusState is the record both paths read and update.
 */
package app.media;

import app.gdt.nativead.AudioFocusTask;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public final class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AudioManager audioManager;
    /**
     * A weak reference, so holding this manager does not by itself keep the PlayerView reachable.
     */
    public final WeakReference<PlayerView> player;
    public boolean paused = false;
    public boolean pendingFocus = false;
    public int focusState = AudioManager.AUDIOFOCUS_NONE;

    public AudioFocusManager(PlayerView player) {
        this.player = new WeakReference<PlayerView>(player);
        this.audioManager = (AudioManager) player.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void requestFocus() {
        // Returns early when focus is already recorded as held, so repeated calls make no further
        // system request.
        if (this.focusState == AudioManager.AUDIOFOCUS_GAIN) return;
        if (this.audioManager == null) return;
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            this.focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // A refused request only sets pendingFocus; focusState keeps its previous value.
            pendingFocus = true;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A notification for the state already recorded is dropped before anything is posted.
        if (focusState == focusChange) {
            return;
        }
        // The task runs later on the main looper, but focusState is updated at once, before the
        // task runs.
        handler.post(new AudioFocusTask(focusChange, 10,this));
        focusState = focusChange;
    }
}
