package ext

import android.content.Context
import android.view.View
import android.widget.Toast
import listener.DebounceClickListener

/** Click listener that ignores repeat taps within 500 ms. */
fun View.setOnSingleClickListener(block: (View) -> Unit) = setOnClickListener(DebounceClickListener(500L, block))

/** A short toast. */
fun showToast(context: Context, text: CharSequence) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
