package login

import app.datastore.UserDataStore
import app.network.BusinessException
import app.network.ErrorResult
import app.network.SuccessState
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.service.LoginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** 登录相关接口与本地用户信息。 */
class LoginRepository : KoinComponent {
    val loginService: Lazy<LoginService> = inject()
    val userDataStore: Lazy<UserDataStore> = inject()

    /**
     * Runs [action] on IO. A successful envelope runs [onSuccess] and gives SuccessState of [mapper]
     * applied to its data; a failed one or an exception gives ErrorResult.
     */
    suspend fun <T> request(
        action: suspend () -> ApiResponse<T>,
        onSuccess: suspend (ApiResponse<T>) -> Unit,
        mapper: (Any) -> Any
    ): Any = withContext(Dispatchers.IO) {
        try {
            val response = action()
            if (response.isSuccessful()) {
                onSuccess(response)
                SuccessState(mapper(response.data ?: Unit))
            } else {
                ErrorResult(BusinessException(response.code, response.msg))
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(BusinessException(-100, e.message))
        }
    }
}
