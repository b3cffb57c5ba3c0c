/*
 * Two-argument suspend lambda that HttpResults.withDispatcher puts in place of its second argument
 * when bit 2 of the mask is set. invoke creates a fresh instance through create and runs it at
 * once with Unit.
 */
package app.network;

import com.ralterix.android.repository.network.api.ApiResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ApiResponseLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public ApiResponseLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity is fixed at 2, and obj is not captured by the new instance.
        return new ApiResponseLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A non-null first argument that is not an ApiResponse throws ClassCastException here.
        ApiResponseLambda lambda = (ApiResponseLambda) create((ApiResponse) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception when obj is a failed Result; otherwise carries on.
        ResultKt.throwOnFailure(obj);
        // Always returns Unit; the response argument is never used.
        return Unit.INSTANCE;
    }
}
