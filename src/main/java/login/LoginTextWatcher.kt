/*
 * Refreshes the phone login fragment's login button after every edit of the field it watches; the
 * before and during callbacks do nothing.
 */
package login

import android.text.Editable
import android.text.TextWatcher
import com.ralterix.android.humming.ui.login.PhoneLoginFragment

/** 手机号（0）或验证码（1）输入变化后刷新登录按钮状态。 */
class LoginTextWatcher(private val fragment: PhoneLoginFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Runs after the edit is applied, so the button state reads the final text.
     */
    override fun afterTextChanged(s: Editable?) = fragment.updateLoginButtonState()
}
