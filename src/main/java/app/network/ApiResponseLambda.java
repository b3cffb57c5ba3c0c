package app.network;

import com.ralterix.android.ad.network.ApiResponse;

public final class ApiResponseLambda extends n4.i_2 implements u4.p_2 {

    public ApiResponseLambda(int arity, l4.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final l4.e_2 create(Object obj, l4.e_2 continuation) {
        // obj is ignored; only the continuation is carried into the new instance.
        return new ApiResponseLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A fresh instance is made per call, so no state carries over between invocations.
        ApiResponseLambda lambda = (ApiResponseLambda) create((ApiResponse) obj, (l4.e_2) continuation);
        h4.m unit = h4.m.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k0.f_2.y(obj);
        // Always returns h4.m.a; the response argument is never used.
        return h4.m.a;
    }
}
