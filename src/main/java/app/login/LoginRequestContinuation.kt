package app.login

import com.ralterix.android.humming.ui.login.LoginViewModel

/**
 * The config is read once, so both continuations and the request share that one snapshot.
 */
suspend fun LoginViewModel.logout(): Any? {
    val config = loginRepository.value
    return config.request(
        { config.logout() },
        { config.clearLoginState() },
        ResponseIdentity.RESPONSE_CHECK
    )
}
