package launcher

import app.options.OptionCallback
import consent.ConsentManager

/** Passes the privacy dialog's answer to [manager]. */
class ConsentAction(private val manager: ConsentManager, private val kind: Int) : OptionCallback {
    override fun onOption(agreed: Boolean) {
        if (agreed) manager.grant()
    }
}
