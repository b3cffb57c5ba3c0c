/*
 * Maps request failures to ErrorResult values and wraps request lambdas for coroutines.
 * toErrorResult logs the throwable, then picks a code and message, falling back to -100 when no
 * usable error body exists. withDispatcher runs HandleRequestLambda on the IO dispatcher and
 * suspends until it finishes. flowWith builds a flow from RequestFlowLambda, moves it to the IO
 * dispatcher and hands it to RequestFlowCatchLambda.attach.
 */
package app.network;

import java.net.HttpURLConnection;
import com.ralterix.android.repository.network.api.ApiResponse;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public final class HttpResults {
    public static final ErrorResult toErrorResult(Throwable th) {
        Timber.Forest logger = Timber.Forest;
        // A Timber tag applies only to the next log call.
        logger.tag("CJAdSdk.AdHttp");
        logger.d(th);
        BusinessException businessException;
        // Any Throwable that is not an HttpException gets -100 and its own message.
        if (!(th instanceof HttpException)) {
            return new ErrorResult(new BusinessException(-100, th.getMessage()));
        }
        Response response = ((HttpException) th).response();
        // When the code equals 403, the code and the throwable's message are kept and the body is never
        // parsed.
        if (((HttpException) th).code() == HttpURLConnection.HTTP_FORBIDDEN) {
            return new ErrorResult(new BusinessException(((HttpException) th).code(), th.getMessage()));
        }
        ResponseBody responseBody = response != null ? response.errorBody() : null;
        if (responseBody == null) {
            return new ErrorResult(new BusinessException(-100, th.getMessage()));
        }
        try {
            // The error body is read as a character stream; a body {"code":1001,"msg":"busy"}
            // gives code 1001 and message busy.
            ApiResponse apiResponse = (ApiResponse) GsonHolder.gson.fromJson(responseBody.charStream(), ApiResponse.class);
            if (apiResponse != null) {
                businessException = new BusinessException(apiResponse.getCode(), apiResponse.getMsg());
            } else {
                // An empty body parses to a null ApiResponse and falls back to -100 with the
                // throwable's message.
                businessException = new BusinessException(-100, th.getMessage());
            }
            return new ErrorResult(businessException);
        } catch (Exception parseException) {
            // A parse failure reports the parser's message, not the HTTP error's.
            return new ErrorResult(new BusinessException(-100, parseException.getMessage()));
        }
    }

    public static Object withDispatcher(Function1 function1, Function2 function2, Continuation continuation, int mask) {
        // Bit 2 of the mask swaps in the default lambda, as Kotlin default-argument masks do;
        // other bits are ignored.
        if ((mask & 2) != 0) {
            function2 = new ApiResponseLambda(2, null);
        }
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        DefaultHandler defaultHandler = DefaultHandler.INSTANCE;
        return BuildersKt.withContext(dispatcher, new HandleRequestLambda(function1, function2, defaultHandler), continuation);
    }

    public static Flow flowWith(Function1 function1, Function2 function2) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        RequestFlowCatchLambda catchLambda = new RequestFlowCatchLambda();
        // flowOn makes the RequestFlowLambda body run on the IO dispatcher.
        return catchLambda.attach(FlowKt.flowOn(FlowKt.flow(new RequestFlowLambda(function1, function2)), dispatcher));
    }
}
