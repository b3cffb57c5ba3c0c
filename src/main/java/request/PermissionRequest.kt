package request

import androidx.fragment.app.FragmentActivity

// The permissions asked for and what runs once the answer is known
class PermissionRequest(val activity: FragmentActivity, val permissions: List<String>) {
    var onGranted: () -> Unit = {}
    var onDenied: () -> Unit = {}
    // all granted, granted names, denied names
    var callback: ((Boolean, List<String>, List<String>) -> Unit)? = null
    val granted = ArrayList<String>()
    val denied = ArrayList<String>()
}
