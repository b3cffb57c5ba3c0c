// Stand-in for the maker's ad module: the reward screen's confirmation dialog actions.
package app.reward

import android.app.Dialog
import android.view.View
import com.ralterix.android.ad.activity.LocalRewardActivity

// Kind 1 leaves the reward screen; kind 0 keeps it open.
class RewardCallback(private val activity: LocalRewardActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) activity.finish()
    }
}

// Closes the dialog, then runs its action.
class DialogClickListener(private val dialog: Dialog, private val action: () -> Unit, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        action()
    }
}
