package player;

import android.widget.SeekBar;

import repository.SearchRepository;

/** Seeks the player to where the user lets go of the progress bar; tracking is true while dragging. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public boolean tracking;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        SearchRepository.getInstance().getPlayerViewModel().seekTo(seekBar.getProgress());
    }
}
