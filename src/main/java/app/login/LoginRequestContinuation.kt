package app.login

import app.login2.ClearLoginStateContinuation
import app.login2.LogoutContinuation
import app.login2.ResponseIdentity
import com.ralterix.android.humming.ui.login.LoginViewModel

/**
 * The config is read once, so both continuations and the request share that one snapshot.
 */
suspend fun LoginViewModel.requestWechatLogin(): Any? {
    val config = appConfig.value
    return config.handlerFlow.value.request(
        LogoutContinuation(config, null),
        ClearLoginStateContinuation(config, null),
        ResponseIdentity.RESPONSE_CHECK
    )
}
