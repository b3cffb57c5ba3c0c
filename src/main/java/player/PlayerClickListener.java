/*
 * Handles the player screen's back and more buttons: kind 0 closes the activity, and any other
 * kind opens a single-choice dialog of the PlayerService playlist, where picking a row plays it.
 */
package player;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralterix.android.humming.ui.player.PlayMusicActivity;

import java.util.List;

import snow.player.MusicItem;
import snow.player.PlayerService;

/** 0: back closes the player; 1: more lists the playlist, and a tap plays that song. */
public final class PlayerClickListener implements View.OnClickListener {
    private final PlayMusicActivity activity;
    private final int kind;

    public PlayerClickListener(PlayMusicActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Read fresh on each tap, so the dialog shows the current playlist.
        List<MusicItem> playlist = PlayerService.INSTANCE.getPlaylist();
        String[] names = new String[playlist.size()];
        for (int i = 0; i < names.length; i++) {
            // Each row is the title, a spaced dash, then the artist, e.g. "Song - Singer".
            names[i] = playlist.get(i).getTitle() + " - " + playlist.get(i).getArtist();
        }
        new AlertDialog.Builder(activity)
                .setTitle("播放列表")
                .setSingleChoiceItems(names, PlayerService.INSTANCE.getPosition(), (dialog, which) -> {
                    PlayerService.INSTANCE.play(which);
                    dialog.dismiss();
                })
                .show();
    }
}
