package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.webkit.SslErrorHandler
import app.task.DispatchRunnable

// Click on a dialog's view: kind 2 closes the dialog
class DialogClickListener(private val dialog: Dialog?, private val kind: Int) : View.OnClickListener, DialogInterface.OnClickListener {
    private var task: DispatchRunnable? = null

    // The certificate warning's button: refuses the page's SSL error and closes the pay page
    constructor(task: DispatchRunnable) : this(null, 0) {
        this.task = task
    }

    override fun onClick(v: View) {
        if (kind == 2) dialog?.dismiss()
    }

    override fun onClick(d: DialogInterface, which: Int) {
        (task?.target as? SslErrorHandler)?.cancel()
        (task?.context as? Activity)?.finish()
    }
}
