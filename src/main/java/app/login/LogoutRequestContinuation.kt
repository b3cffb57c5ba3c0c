package app.login

import com.ralterix.android.humming.ui.login.LoginViewModel

/**
 * The repository is read once, so both continuations and the request share that one snapshot.
 */
suspend fun LoginViewModel.logout(): Any? {
    val repository = loginRepository.value
    return repository.request(
        { repository.logout() },
        { repository.clearLoginState() },
        ResponseIdentity.RESPONSE_CHECK
    )
}
