package app.util

import androidx.fragment.app.Fragment
import util.toast

/** A short toast from a fragment that is attached. */
fun Fragment.showToast(text: CharSequence) = requireContext().toast(text)
