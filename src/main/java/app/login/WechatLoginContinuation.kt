package app.login

import com.ralterix.android.humming.ui.login.LoginViewModel

/**
 * The code goes only to the first continuation. The second receives just the repository.
 */
suspend fun LoginViewModel.wechatLogin(code: String): Any? {
    val repository = loginRepository.value
    return repository.request(
        { repository.wechatRegister(code) },
        { repository.saveLoginData(it) },
        ResponseIdentity.UNIT_RESULT
    )
}
