package app.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** 按 kind 提供宿主 Activity（0、1）或 Fragment 本身（其他）。 */
class LoginHostProvider(private val kind: Int, private val fragment: Fragment) : Function0<Any> {
    /**
     * Kinds 0 and 1 give the same result; requireActivity throws when the fragment is not
     * attached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity()
        1 -> fragment.requireActivity()
        else -> fragment
    }
}
