/*
 * Handles taps on the phone login screen. It reads the phone field, then runs a coroutine on the
 * fragment's view lifecycle scope that either requests an SMS code or logs in with phone and code
 * through the login repository. Each branch turns the returned ResultState into UI. Success emits
 * CodeSent, or hands the result to LoginActivity. Any other result is taken as an ErrorResult and
 * its message is shown in a toast.
 */
package app.login

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.network.ErrorResult
import app.network.SuccessState
import com.ralterix.android.humming.ui.login.LoginActivity
import com.ralterix.android.humming.ui.login.PhoneLoginFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Kind 0 sends the SMS code to the phone number, any other kind logs in with phone and code.
 */
class PhoneLoginClickHandler(
    private val fragment: PhoneLoginFragment,
    private val kind: Int,
) : (View) -> Unit {
    /**
     * The phone is read when tapped, before the coroutine starts, and a null text becomes an empty
     * string.
     */
    override fun invoke(view: View) {
        val binding = fragment.binding
        val phone = binding.editPhone.text?.toString().orEmpty()
        val repository = fragment.viewModel.value.loginRepository.value
        // The scope belongs to the fragment's view lifecycle, so the request is cancelled when
        // that view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            when (kind) {
                0 -> {
                    // The code button stays disabled until CodeSent arrives.
                    binding.btnSendCode.isEnabled = false
                    val result = repository.request({ repository.loginService.value.sendSmsCode(hashMapOf("mobile" to phone)) }, {}, ResponseIdentity.RESPONSE_CHECK)
                    if (result is SuccessState) {
                        fragment.viewModel.value.loginEvents.tryEmit(LoginEvent.CodeSent)
                    } else {
                        // Re-enabled on failure so another code can be requested.
                        binding.btnSendCode.isEnabled = true
                        toast((result as ErrorResult).error.errorMessage)
                    }
                }
                else -> {
                    val code = binding.editVerifyCode.text?.toString().orEmpty()
                    // The second lambda saves the login data from the response.
                    val result = repository.request(
                        { repository.loginService.value.mobileLogin(hashMapOf("mobile" to phone, "code" to code)) },
                        { repository.saveLoginData(it) },
                        ResponseIdentity.UNIT_RESULT
                    )
                    if (result is SuccessState) {
                        toast("登录成功")
                        // Waits 1500 ms after the toast before LoginActivity takes over.
                        delay(1500L)
                        (fragment.requireActivity() as LoginActivity).onLoginSuccess(result)
                    } else {
                        toast((result as ErrorResult).error.errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Uses requireContext, so the fragment must still be attached when this runs.
     */
    private fun toast(message: String?) = Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}
