package util

import android.content.Context
import android.view.View
import android.widget.Toast
import listener.DebounceClickListener

/** Click listener that ignores repeat taps within 500 ms. */
fun View.onPress(block: (View) -> Unit) = setOnClickListener(DebounceClickListener(500L, block))

/** Click listener on [view] that ignores repeat taps within [interval] ms. */
fun onDelayPress(interval: Long, view: View, block: (View) -> Unit) = view.setOnClickListener(DebounceClickListener(interval, block))

/** A short toast. */
fun Context.toast(text: CharSequence) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
