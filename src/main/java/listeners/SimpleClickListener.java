package listeners;

import android.view.View;

/** Kind 4: a tap flips the tapped view's selected state (the VIP agreement tick). */
public final class SimpleClickListener implements View.OnClickListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        view.setSelected(!view.isSelected());
    }
}
