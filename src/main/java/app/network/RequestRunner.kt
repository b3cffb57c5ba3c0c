package app.network

import com.ralterix.android.repository.network.api.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request runner: runs [action] on IO; success gives SuccessState(dispatcher(data)) after
 * [fallback] saw the envelope, an error code or exception gives ErrorResult.
 */
class RequestRunner {
    @Suppress("UNCHECKED_CAST")
    suspend fun request(
        action: suspend () -> ApiResponse<*>?,
        fallback: suspend (ApiResponse<*>) -> Unit = {},
        dispatcher: (Nothing) -> Any?
    ): ResultState = withContext(Dispatchers.IO) {
        HandleRequestLambda(action, fallback, dispatcher as (Any?) -> Any?).run()
    }
}
