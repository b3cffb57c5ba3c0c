package app.login

import app.login2.ResponseIdentity
import app.login2.SaveLoginDataContinuation
import app.login2.WechatRegisterContinuation
import com.ralterix.android.humming.ui.login.LoginViewModel

/**
 * The phone number goes only to the first continuation. The second receives just the config.
 */
suspend fun LoginViewModel.sendCode(phone: String): Any? {
    val config = appConfig.value
    return config.handlerFlow.value.request(
        WechatRegisterContinuation(config, phone, null),
            SaveLoginDataContinuation(config, null),
        ResponseIdentity.UNIT_RESULT
    )
}
