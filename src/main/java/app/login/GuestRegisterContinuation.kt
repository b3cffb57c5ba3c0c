/*
 * Suspending extension that asks the login service to register a guest and returns the service's
 * login response envelope unchanged, without checking or saving it.
 */
package app.login

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import login.LoginRepository

/**
 * Guest registration sends an empty parameter map.
 */
suspend fun LoginRepository.guestRegister(): ApiResponse<LoginResponse> {
    return loginService.value.guestRegister(HashMap<String, String>())
}
