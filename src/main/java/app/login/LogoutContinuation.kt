/*
 * Logs out through the login service, passing an empty parameter map.
 */
package app.login

import com.ralterix.android.repository.network.api.ApiResponse
import login.LoginRepository

suspend fun LoginRepository.logout(): ApiResponse<Unit> {
    return loginService.value.logout(emptyMap())
}
