package app.login

import android.widget.Toast
import app.network.ErrorResult
import app.network.SuccessState
import com.ralterix.android.humming.ui.login.LoginActivity
import kotlinx.coroutines.delay

class LoginResultCoroutine(
    private val activity: LoginActivity
) {
    suspend fun run(action: LoginInput) {
        val event = action
        when (event) {
            is LoginInput.AuthError -> {
                Toast.makeText(activity, event.message, Toast.LENGTH_SHORT).show()
                // After the message is shown, the input is reset to Idle so the holder no longer
                // holds the error.
                activity.viewModel.value.wxLoginHolder.value
                    .flow.tryEmit(LoginInput.Idle)
            }
            is LoginInput.AuthSuccess -> {
                val loginViewModel = activity.viewModel.value
                val code = event.code
                // On Success, onLoginSuccess runs after the toast; on Failure, the error
                // message is shown.
                when (val result = loginViewModel.wechatLogin(code)) {
                    is SuccessState -> {
                        Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show()
                        delay(1500L)
                        activity.onLoginSuccess(result)
                    }
                    is ErrorResult -> Toast.makeText(activity, result.error.errorMessage, Toast.LENGTH_SHORT).show()
                }
                loginViewModel.wxLoginHolder.value.flow.tryEmit(LoginInput.Idle)
            }
            else -> Unit
        }
    }
}
