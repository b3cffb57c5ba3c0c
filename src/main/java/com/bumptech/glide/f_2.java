package com.bumptech.glide;

import android.text.SpannableString;
import android.text.Spanned;

/** The app's span helper (kept under the name its callers use). */
public final class f_2 {
    private f_2() {
    }

    /** {@code text} with each of {@code spans} laid over all of it. */
    public static SpannableString l(CharSequence text, Object... spans) {
        SpannableString result = new SpannableString(text);
        for (Object span : spans) {
            result.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
