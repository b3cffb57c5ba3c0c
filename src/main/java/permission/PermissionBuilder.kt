package permission

import androidx.fragment.app.FragmentActivity
import request.PermissionRequest

// Starts a runtime permission request for an activity
class PermissionBuilder {
    var activity: FragmentActivity? = null

    fun permissions(vararg names: String): PermissionRequest = PermissionRequest(activity!!, names.toList())
}
