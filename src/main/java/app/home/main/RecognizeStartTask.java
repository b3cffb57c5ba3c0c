/*
 * Starts song recognition from the home fragment when the user asset response still has usable
 * count, and otherwise launches vipRightsCoroutine. The response and fragment are captured at
 * construction and copied by create. invokeSuspend runs once without suspending. With a usable
 * count it opens RecognizeSongActivity, passing the fragment's title as the songType extra. It
 * then launches an IO coroutine in the user-info view model's scope that stores the count minus
 * one. Without a usable count it launches vipRightsCoroutine in that same scope with no extra
 * context.
 */
package app.home.main;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.ralterix.android.humming.ui.main.HomeNewFragment;
import com.ralterix.android.humming.ui.song.RecognizeSongActivity;
import com.ralterix.android.repository.network.api.model.UserAssetResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RecognizeStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserAssetResponse response;
    public final HomeNewFragment fragment;

    public RecognizeStartTask(UserAssetResponse userAssetResponse, HomeNewFragment homeNewFragment, Continuation continuation) {
        super(2, continuation);
        this.response = userAssetResponse;
        this.fragment = homeNewFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecognizeStartTask(this.response, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RecognizeStartTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.ResultKt.throwOnFailure(outcome);
        UserAssetResponse userAssetResponse = this.response;
        // Example: a usable count of 3 opens recognition and stores 2; a count of 0 or below skips
        // the activity and takes the else branch.
        int usableCount = userAssetResponse.getUsable_count();
        HomeNewFragment homeNewFragment = this.fragment;
        if (usableCount > 0) {
            Context requireActivity = homeNewFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            Intent intent = new Intent(requireActivity, RecognizeSongActivity.class);
            intent.putExtra("songType", homeNewFragment.title);
            requireActivity.startActivity(intent);
            // The new count comes from the captured response rather than a fresh read. It is
            // written on the IO dispatcher only after the activity start has been requested.
            BuildersKt.launch(ViewModelKt.getViewModelScope(homeNewFragment.getUserInfoViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> UserInfoUpdateCoroutineKt.updateUserInfo(homeNewFragment, userAssetResponse.getUsable_count() - 1, (Continuation) c));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(homeNewFragment.getUserInfoViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> VipRightsCoroutineKt.vipRightsCoroutine(homeNewFragment, (Continuation) c));
        }
        return Unit.INSTANCE;
    }
}
