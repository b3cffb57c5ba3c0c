/*
 * Reacts to each login response by refreshing user info, but only for one login type. create
 * stores the incoming value on a new instance, invoke casts it to LoginResponse first, and
 * invokeSuspend reads it back. Nothing suspends here, because the refresh runs in a separately
 * launched coroutine.
 */
package app.home.main;

import androidx.lifecycle.ViewModelKt;

import com.ralterix.android.humming.ui.main.MainActivity;
import com.ralterix.android.humming.viewmodel.UserInfoViewModel;
import com.ralterix.android.repository.network.api.model.LoginResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class LoginTypeHandlerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; holds the response this run handles, which may be null.
     */
    public Object loginResponse;
    public final MainActivity activity;
    public LoginTypeHandlerTask(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoginTypeHandlerTask loginTypeHandlerTask = new LoginTypeHandlerTask(this.activity, continuation);
        loginTypeHandlerTask.loginResponse = value;
        return loginTypeHandlerTask;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoginTypeHandlerTask) create((LoginResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ResultKt.throwOnFailure(outcome);
        LoginResponse loginResponse = (LoginResponse) this.loginResponse;
        // Only login type 2 triggers the refresh; a null response or any other type returns
        // without action. The refresh runs on the main dispatcher in the user-info view model's
        // scope, so its lifetime follows that view model rather than this coroutine.
        if (loginResponse != null && loginResponse.getLogin_type() == 2) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope((UserInfoViewModel) this.activity.userInfoViewModel.getValue()), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UserInfoRefreshTask(this.activity, null));
        }
        return Unit.INSTANCE;
    }
}
