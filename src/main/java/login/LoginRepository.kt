package login

import app.network.RequestRunner
import app.datastore.UserDataStore
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.service.LoginService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Sign-in calls (guest, WeChat code, phone + SMS code), logout and the stored user. */
class LoginRepository : KoinComponent {
    val loginService: Lazy<LoginService> = inject()
    val userDataStore: Lazy<UserDataStore> = inject()
    val requester: Lazy<RequestRunner> = lazy { RequestRunner() }

    /**
     * Runs [action] through the request runner: a successful envelope runs [onSuccess] and gives
     * SuccessState of [mapper] applied to its data; a failed one or an exception gives ErrorResult.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> request(
        action: suspend () -> ApiResponse<T>,
        onSuccess: suspend (ApiResponse<T>) -> Unit,
        mapper: (Any) -> Any
    ): Any = requester.value.request(action, { onSuccess(it as ApiResponse<T>) }, { data: Any? -> mapper(data ?: Unit) })
}
