/*
 * Acts as a click callback (a View-to-Unit function) bound to one fragment and a fixed kind. Each
 * click reads the binding, view model and activity from the fragment at that moment, so nothing is
 * cached between clicks.
 */
package app.login

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import app.wrapper.ActionWrapper
import com.ralterix.android.humming.R
import com.ralterix.android.humming.dialog.MessageConfirmDialog
import com.ralterix.android.humming.ui.login.LoginMainFragment
import com.ralterix.android.humming.ui.login.PhoneLoginFragment
import text.LinkSpan

/** LoginMainFragment 的点击处理：
 *  0=关闭页面；
 *  1=已勾选协议时发起微信登录，否则弹出协议确认框；
 *  其他=切换到手机号登录页面。 */
class LoginClickHandler(
    private val fragment: LoginMainFragment,
    private val kind: Int
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when (kind) {
            0 -> fragment.requireActivity().finish()
            1 -> {
                val binding = fragment.binding
                // The checkbox is read on every click, so ticking it between clicks switches this
                // branch from the dialog to the login request.
                val chosen = binding.cbAgreement.isChecked
                val loginViewModel = fragment.viewModel
                if (chosen) {
                    loginViewModel.value.requestWechatLogin()
                } else {
                    val context = fragment.requireContext()
                    // The dialog's confirm action goes to ActionWrapper with code 5 on the same
                    // fragment; this handler does not start the login after consent.
                    val dialog = MessageConfirmDialog(context, ActionWrapper(fragment, 5))
                    val viewModel = loginViewModel.value
                    val message = SpannableStringBuilder()
                    message.append("已阅读并同意\n")
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link span from widening when text is
                    // appended right after it, so the following "和" stays plain.
                    message.append("《用户协议》", LinkSpan(viewModel.serviceAgreementUrl, context.getColor(R.color.primary), "用户协议"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    message.append("和")
                    message.append("《隐私政策》", LinkSpan(viewModel.privacyPolicyUrl, context.getColor(R.color.primary), "隐私政策"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // SpannedString copies the builder, so later changes to the builder cannot
                    // alter the title.
                    dialog.title = SpannedString(message)
                    dialog.textSize = 15.0f
                    dialog.cancelText = "不同意"
                    dialog.confirmText = "同意并继续"
                    dialog.show()
                }
            }
            else -> {
                val activity = fragment.requireActivity()
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                val target = R.id.fragment_container
                val phoneLoginFragment = PhoneLoginFragment()
                transaction.replace(target, phoneLoginFragment)
                transaction.setReorderingAllowed(true)
                // With the transaction on the back stack, Back returns to this fragment instead of
                // leaving the screen.
                transaction.addToBackStack(null)
                // Commits even after the activity has saved its state, so this transaction may be
                // lost if that state is restored.
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
