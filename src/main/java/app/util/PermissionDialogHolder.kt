package app.util

import android.app.Dialog

// Holds the permission explanation dialog while its request runs
object PermissionDialogHolder {
    @JvmField
    var permissionDialog: Dialog? = null
}
