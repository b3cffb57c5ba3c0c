package app.network

import com.ralterix.android.repository.network.api.ApiResponse
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Runs one call: a successful envelope gives [SuccessState] of the mapped data after [onSuccess];
 * an error code gives [ErrorResult]; a thrown exception goes through [HttpResults.toErrorResult].
 */
class HandleRequestLambda(
    private val action: suspend () -> ApiResponse<*>?,
    private val onSuccess: suspend (ApiResponse<*>) -> Unit,
    private val mapper: (Any?) -> Any?
) : suspend (CoroutineScope) -> ResultState {

    override suspend fun invoke(scope: CoroutineScope): ResultState = run()

    suspend fun run(): ResultState = try {
        val response = action() ?: throw IllegalStateException("empty response")
        if (response.isSuccessful()) {
            onSuccess(response)
            SuccessState(mapper(response.data))
        } else {
            ErrorResult(BusinessException(response.code, response.msg))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        HttpResults.toErrorResult(e)
    }
}

/** Keeps the data as it is. */
object DefaultHandler : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1
}

/** Emits LoadingState, then the request's result. */
class RequestFlowLambda(
    private val action: suspend () -> ApiResponse<*>?,
    private val onSuccess: suspend (ApiResponse<*>) -> Unit
) : suspend (FlowCollector<ResultState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResultState>) {
        collector.emit(LoadingState())
        collector.emit(HandleRequestLambda(action, onSuccess, DefaultHandler).run())
    }
}

/** Turns an exception of the flow into an ErrorResult. */
class RequestFlowCatchLambda : suspend (FlowCollector<ResultState>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResultState>, e: Throwable) {
        collector.emit(HttpResults.toErrorResult(e))
    }

    /** Flow.catch for Java callers. */
    fun attach(flow: Flow<ResultState>): Flow<ResultState> = flow.catch(this)
}
