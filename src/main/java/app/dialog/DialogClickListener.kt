package app.dialog

import android.app.Dialog
import android.view.View

// Click on a dialog's view: kind 2 closes the dialog
class DialogClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 2) dialog.dismiss()
    }
}
