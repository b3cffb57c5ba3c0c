package ext

import android.content.Context
import android.view.View
import util.onPress
import util.toast

/** Click listener that ignores repeat taps within 500 ms (util.onPress under the name these callers use). */
fun View.setOnSingleClickListener(block: (View) -> Unit) = onPress(block)

/** A short toast. */
fun showToast(context: Context, text: CharSequence) = context.toast(text)
