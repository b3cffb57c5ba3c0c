/*
 * Runs as a coroutine body that decides whether a free trial may start for the home fragment,
 * based on an attempt count and a daily-quota response. create copies the captured fragment,
 * response and callback into a new instance for each launch. invoke builds that instance and runs
 * invokeSuspend at once, which finishes without suspending. A trial is granted only on a first
 * attempt whose response still allows one; every other case shows the same short toast.
 */
package app.home.main;

import com.ralterix.android.humming.ui.main.HomeNewFragment;
import com.ralterix.android.repository.network.api.model.TodayNumResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.widget.Toast;

public final class FreeTrialCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Any value of 1 or more skips the response check and goes straight to the refusal toast.
     */
    public final int attempt;
    public final HomeNewFragment fragment;
    public final TodayNumResponse response;
    public final Function0 onGranted;
    public FreeTrialCheckTask(int i, HomeNewFragment homeNewFragment, TodayNumResponse todayNumResponse, Function0 onGranted, Continuation continuation) {
        super(2, continuation);
        this.attempt = i;
        this.fragment = homeNewFragment;
        this.response = todayNumResponse;
        this.onGranted = onGranted;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FreeTrialCheckTask(this.attempt, this.fragment, this.response, this.onGranted, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FreeTrialCheckTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.ResultKt.throwOnFailure(outcome);
        int i = this.attempt;
        HomeNewFragment homeNewFragment = this.fragment;
        if (i < 1) {
            // getClass() here only forces a null check on the fragment before it is used further
            // down.
            homeNewFragment.getClass();
            // Example: is_today_give false with getWait_num 3 grants the trial; is_today_give
            // true, or a wait count of 0 or below, refuses it.
            if (this.response.is_today_give() || this.response.getWait_num() <= 0) {
                Toast.makeText(homeNewFragment.requireContext(), "免费试用次数已用完", Toast.LENGTH_SHORT).show();
            } else {
                // User info is refreshed before onGranted runs, so the refresh is requested first.
                HomeNewFragment.refreshUserInfo(homeNewFragment);
                this.onGranted.invoke();
            }
        }
        else {
            Toast.makeText(homeNewFragment.requireContext(), "免费试用次数已用完", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
