/*
 * Coroutine body that starts an Alipay payment from the VIP screen. Each create call builds a
 * fresh instance holding the same activity and result. invokeSuspend passes the apply-pay string
 * from the result's PayData to PayTask.payV2 and completes with whatever that call returns.
 */
package app.vip;

import com.alipay.sdk.app.PayTask;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.network.ResultState;
import app.network.SuccessState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.ralterix.android.humming.ui.vip.VipActivity;
import com.ralterix.android.repository.network.api.model.PayData;
import com.ralterix.android.repository.network.api.model.PayResponse;

public final class AlipayPaymentTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipActivity activity;
    public final ResultState paymentResult;

    public AlipayPaymentTask(VipActivity vipActivity, ResultState result, Continuation continuation) {
        super(2, continuation);
        this.activity = vipActivity;
        this.paymentResult = result;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlipayPaymentTask(this.activity, this.paymentResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlipayPaymentTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure delivered on resume before any payment work starts.
        ResultKt.throwOnFailure(obj);
        PayTask payTask = new PayTask(this.activity);
        // The result must be a SuccessState wrapping a PayResponse, or the casts throw; a missing
        // PayData sends null to payV2.
        PayData payData = ((PayResponse) ((SuccessState) this.paymentResult).data).getPayData();
        return payTask.payV2(payData != null ? payData.getApplyPayStr() : null, true);
    }
}
