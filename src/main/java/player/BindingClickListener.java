package player;

import android.view.View;

import com.ralterix.android.humming.databinding.ActivityPlayMusicBinding;

/** 0: a tap on the side lyrics shows the full lyrics over the cover; 1: a tap on them brings the cover back. */
public final class BindingClickListener implements View.OnClickListener {
    private final ActivityPlayMusicBinding binding;
    private final int kind;

    public BindingClickListener(ActivityPlayMusicBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean showFull = kind == 0;
        binding.lrcView.setVisibility(showFull ? View.VISIBLE : View.GONE);
        ((View) binding.cdCover.getParent()).setVisibility(showFull ? View.INVISIBLE : View.VISIBLE);
    }
}
