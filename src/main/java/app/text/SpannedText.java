package app.text;

import android.text.SpannableString;
import android.text.Spanned;

/** The app's span helper. */
public final class SpannedText {
    private SpannedText() {
    }

    /** {@code text} with each of {@code spans} laid over all of it. */
    public static SpannableString of(CharSequence text, Object... spans) {
        SpannableString result = new SpannableString(text);
        for (Object span : spans) {
            result.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
