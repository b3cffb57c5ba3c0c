package app.privacy

import android.view.View

/** The privacy dialog's decline button: closes the dialog and the screen behind it, then runs [next]. */
class NextClickAction(private val dialog: PrivacyDialog, private val next: () -> Unit, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dialog.dismiss()
        dialog.activity.finish()
        next()
    }
}
