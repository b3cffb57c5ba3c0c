/*
 * One Runnable type dispatched by kind: a bidding-loss report to a GDT unified or express ad, or
 * audio-focus handling for a player held by an AudioFocusManager. Each branch casts target, so its
 * class must match the kind. Any other kind does nothing.
 */
package app.gdt.nativead;

import android.media.AudioManager;

import app.media.AudioFocusManager;
import app.media.PlayerView;

/**
 * Reports a bidding loss on the main thread: kind 1 for a unified ad, 2 for an express ad, with
 * value as GDT's loss code. Kind 10 applies an audio focus change (value) to an AudioFocusManager's player.
 */
public final class AudioFocusTask implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public AudioFocusTask(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            GdtUnifiedNativeAd ad = (GdtUnifiedNativeAd) target;
            if (ad.nativeAdData != null) {
                ad.nativeAdData.sendLossNotification(0, value, null);
            }
        } else if (kind == 2) {
            GdtExpressNativeAd ad = (GdtExpressNativeAd) target;
            if (ad.expressAdView != null) {
                ad.expressAdView.sendLossNotification(0, value, null);
            }
        } else if (kind == 10) {
            AudioFocusManager manager = (AudioFocusManager) target;
            // If the manager's player reference yields null, the focus change is dropped.
            PlayerView player = manager.player.get();
            if (player == null) {
                return;
            }
            if (value == AudioManager.AUDIOFOCUS_GAIN || value == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
                // Playback restarts only when it was paused by a focus loss or flagged as pending.
                // Both flags are cleared, so a repeated gain does not start it again.
                if (manager.pendingFocus || manager.paused) {
                    manager.pendingFocus = false;
                    manager.paused = false;
                    player.start();
                }
                // Volume is reset on every gain, which undoes the 0.1 duck set below.
                player.setVolume(1.0f, 1.0f);
            } else if (value == AudioManager.AUDIOFOCUS_LOSS || value == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (player.isPlaying()) {
                    // The flag marks that this pause came from a focus loss, so the next gain
                    // resumes it. A player that was not playing stays stopped.
                    manager.paused = true;
                    player.pause();
                }
            } else if (value == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && player.isPlaying()) {
                // Ducking applies only while playing; the 0.1 level holds until the next gain
                // restores 1.0.
                player.setVolume(0.1f, 0.1f);
            }
        }
    }
}
