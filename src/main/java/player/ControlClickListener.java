/*
 * Maps a control button's kind to one call on the shared PlayerViewModel from SearchRepository: 0
 * play/pause, 1 play mode, 2 previous, and anything else next.
 */
package player;

import android.view.View;

import repository.SearchRepository;
import snow.player.lifecycle.PlayerViewModel;

/** Player controls: 0 play/pause, 1 switch play mode, 2 previous song, 3 next song. */
public final class ControlClickListener implements View.OnClickListener {
    private final int kind;

    public ControlClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Fetched on each click from the lazily created shared view model, so every control acts
        // on the same player.
        PlayerViewModel playerViewModel = SearchRepository.getInstance().getPlayerViewModel();
        switch (kind) {
            case 0:
                playerViewModel.playPause();
                break;
            case 1:
                playerViewModel.switchPlayMode();
                break;
            case 2:
                playerViewModel.skipToPrevious();
                break;
            // Any kind other than 0, 1 or 2, such as 3, skips to the next song.
            default:
                playerViewModel.skipToNext();
                break;
        }
    }
}
