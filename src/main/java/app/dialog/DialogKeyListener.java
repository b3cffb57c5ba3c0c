package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Keeps the back key from closing a dialog that needs an answer. */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
