package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A text input that takes key events sent by input.KeyEventSender. */
public class InputView extends EditText {
    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
