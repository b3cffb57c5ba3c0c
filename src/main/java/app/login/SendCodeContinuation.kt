package app.login

import app.login2.ResponseIdentity
import app.login2.saveLoginData
import app.login2.wechatRegister
import com.ralterix.android.humming.ui.login.LoginViewModel

/**
 * The phone number goes only to the first continuation. The second receives just the config.
 */
suspend fun LoginViewModel.sendCode(phone: String): Any? {
    val config = loginRepository.value
    return config.request(
        { config.wechatRegister(phone) },
        { config.saveLoginData(it) },
        ResponseIdentity.UNIT_RESULT
    )
}
