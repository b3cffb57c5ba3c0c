package app.privacy

import android.view.View
import android.widget.Toast
import app.options.OptionCallback
import com.ralterix.android.humming.databinding.LayoutPrivacyActionDefaultBinding
import com.ralterix.android.humming.databinding.LayoutPrivacyActionStrictBinding

/**
 * The privacy dialog's agree action. In the strict layout the agreement box must be ticked first;
 * the default layout agrees at once. Agreeing closes the dialog and tells [callback].
 */
class OptionClickAction private constructor(
    private val strictBinding: LayoutPrivacyActionStrictBinding?,
    private val dialog: PrivacyDialog,
    private val callback: OptionCallback
) : (View) -> Unit {
    constructor(kind: Int, binding: LayoutPrivacyActionStrictBinding, dialog: PrivacyDialog, callback: OptionCallback) :
        this(binding, dialog, callback)

    constructor(binding: LayoutPrivacyActionDefaultBinding, callback: OptionCallback, dialog: PrivacyDialog) :
        this(null, dialog, callback)

    override fun invoke(view: View) {
        if (strictBinding != null && !strictBinding.icon.isSelected) {
            Toast.makeText(view.context, "请先阅读并勾选同意用户协议和隐私政策", Toast.LENGTH_SHORT).show()
            return
        }
        dialog.dialog.dismiss()
        callback.onOption(true)
    }
}
