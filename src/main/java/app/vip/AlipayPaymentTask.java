package app.vip;

import com.alipay.sdk.app.PayTask;
import com.ralterix.android.humming.app.continuation.ContinuationHandle;
import com.ralterix.android.humming.app.core.ResultChecks;
import com.ralterix.android.humming.app.function.TwoArgFunction;
import com.ralterix.android.humming.app.result.Result;
import com.ralterix.android.humming.app.result.Success;
import com.ralterix.android.humming.app.scope.TaskScope;
import com.ralterix.android.humming.app.suspend.SuspendBlock;
import com.ralterix.android.humming.app.unit.UnitValue;
import com.ralterix.android.humming.ui.vip.VipActivity;
import com.ralterix.android.repository.network.api.model.PayData;
import com.ralterix.android.repository.network.api.model.PayResponse;

/**
 * Coroutine body that starts the Alipay payment for an order string sent by the server.
 * paymentResult must be a Success holding a PayResponse, or the casts throw ClassCastException.
 */
public final class AlipayPaymentTask extends SuspendBlock implements TwoArgFunction {
    public final VipActivity activity;
    public final Result paymentResult;

    public AlipayPaymentTask(VipActivity vipActivity, Result result, ContinuationHandle continuation) {
        super(2, continuation);
        this.activity = vipActivity;
        this.paymentResult = result;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new AlipayPaymentTask(this.activity, this.paymentResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlipayPaymentTask) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.rethrowFailure(obj);
        PayTask payTask = new PayTask(this.activity);
        PayData payData = ((PayResponse) ((Success) this.paymentResult).data).getPayData();
        // payV2 waits for the payment flow to end and returns its result map. true asks the SDK to
        // show its loading indicator. A missing PayData sends a null order string.
        return payTask.payV2(payData != null ? payData.getApplyPayStr() : null, true);
    }
}
