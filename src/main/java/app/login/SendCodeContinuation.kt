package app.login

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
