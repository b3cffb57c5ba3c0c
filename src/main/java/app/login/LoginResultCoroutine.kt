package app.login

import app.result.ApiResult
import app.util.showToast
import com.ralterix.android.humming.ui.login.LoginActivity

class LoginResultCoroutine(
    private val activity: LoginActivity
) {
    suspend fun run(action: LoginInput) {
        val event = action
        when (event) {
            is LoginInput.AuthSuccess -> {
                activity.showToast(event.message)
                // After the message is shown, the input is reset to Idle so the holder no longer
                // holds AuthSuccess.
                activity.viewModel.value.wxLoginHolder.value
                    .input.tryEmit(LoginInput.Idle)
            }
            is LoginInput.PhoneCode -> {
                val loginViewModel = activity.viewModel.value
                val phone = event.phone
                // On Success, onLoginSuccess is passed to the toast call; on Failure, the error
                // message is shown and isProtected is set.
                when (val br = loginViewModel.sendSmsCode(phone)) {
                    is ApiResult.Success -> activity.showToast("登录成功", 2, 1500L) {
                        activity.onLoginSuccess(br)
                    }
                    is ApiResult.Failure -> activity.showToast(br.error.message) {
                        activity.uiState.isProtected = true
                    }
                }
            }
            else -> Unit
        }
    }
}
