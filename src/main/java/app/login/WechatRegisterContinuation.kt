/*
 * Passes the given code to the login service's wechatRegister call and returns its ApiResponse
 * unchanged.
 */
package app.login

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import login.LoginRepository

suspend fun LoginRepository.wechatRegister(code: String): ApiResponse<LoginResponse> {
    return loginService.value.wechatRegister(code)
}
