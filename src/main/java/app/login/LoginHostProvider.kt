/*
 * Supplies the ViewModelStoreOwner for a view model lookup. Kinds 0 and 1 give the activity's
 * store, so those view models are shared with other fragments of that activity.
 */
package app.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.FragmentActivity

/** 按 kind 提供宿主 Activity（0、1）或 Fragment 本身（其他）。 */
class LoginHostProvider(private val fragment: Fragment, private val kind: Int) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        0 -> fragment.requireActivity()
        1 -> fragment.requireActivity()
        else -> fragment
    }
}
