package app.util

import android.widget.Toast
import androidx.fragment.app.Fragment

/** A short toast from a fragment that is attached. */
fun Fragment.showToast(text: CharSequence) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
