package app.text

import android.text.SpannableString
import android.text.Spanned

object SpanText {
    /** [text] with each of [spans] laid over all of it. */
    @JvmStatic
    fun span(text: CharSequence, vararg spans: Any): SpannableString {
        val result = SpannableString(text)
        for (span in spans) result.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }
}
