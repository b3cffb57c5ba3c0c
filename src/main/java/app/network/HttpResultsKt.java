package app.network;

import D4.L_2;

import E5.a0_2;

import G2.r_2;
import G2.t_2;

import G4.w_2;

import com.ralterix.android.ad.network.ApiResponse;

import okhttp3.ResponseBody;

public final class HttpResultsKt {
    /**
     * Every failure maps to an ErrorResult, and -100 marks errors that carry no server code.
     */
    public static final ErrorResult toErrorResult(Throwable th) {
        r_2 logger = t_2.a;
        logger.j("CJAdSdk.AdHttp");
        logger.d(th);
        BusinessException businessException;
        // Any Throwable that is not an E5.t_2 gets -100 and its own message.
        if (!(th instanceof E5.t_2)) {
            return new ErrorResult(new BusinessException(-100, th.getMessage()));
        }
        a0_2 response = ((E5.t_2) th).b;
        // When a equals 403, the code and the throwable's message are kept and the body is never
        // parsed.
        if (((E5.t_2) th).a == 403) {
            return new ErrorResult(new BusinessException(((E5.t_2) th).a, th.getMessage()));
        }
        ResponseBody responseBody = response != null ? response.c : null;
        if (responseBody == null) {
            return new ErrorResult(new BusinessException(-100, th.getMessage()));
        }
        try {
            // The body is parsed as ApiResponse, and its code and msg replace the throwable's.
            ApiResponse apiResponse = (ApiResponse) GsonHolder.gson.fromJson(responseBody.charStream(), ApiResponse.class);
            if (apiResponse != null) {
                businessException = new BusinessException(apiResponse.getCode(), apiResponse.getMsg());
            } else {
                // fromJson returns null for an empty body, so the throwable's message is used
                // instead.
                businessException = new BusinessException(-100, th.getMessage());
            }
            return new ErrorResult(businessException);
        } catch (Exception parseException) {
            // Parse failures also map to -100, but carry the parser's message instead.
            return new ErrorResult(new BusinessException(-100, parseException.getMessage()));
        }
    }

    public static Object withDispatcher(u4.l function1, u4.p_2 function2, l4.e_2 continuation, int mask) {
        // If bit 2 of mask is set, as in 2 or 3, function2 is replaced with a no-op
        // ApiResponseLambda.
        if ((mask & 2) != 0) {
            function2 = new ApiResponseLambda(2, null);
        }
        J4.c dispatcher = L_2.b;
        DefaultHandler defaultHandler = DefaultHandler.INSTANCE;
        return com.bumptech.glide.e_2.B(new HandleRequestLambda(function1, function2, defaultHandler, null), dispatcher, continuation);
    }

    public static w_2 flowWith(u4.l function1, u4.p_2 function2) {
        J4.c dispatcher = L_2.b;
        RequestFlowCatchLambda catchLambda = new RequestFlowCatchLambda(3, null);
        return new w_2(com.bumptech.glide.c.p(new G4.l(new RequestFlowLambda(function1, function2, null)), dispatcher), catchLambda);
    }
}
