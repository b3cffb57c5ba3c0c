/*
 * Updates the music fragment's list and empty views from a recently list response. The result is
 * fixed when the task is built, and create copies it with the fragment into each new instance, so
 * every launch applies the same data. invokeSuspend runs straight through without suspending. A
 * non-empty list shows the list layout and hides the empty view. An empty list only shows the
 * empty view.
 */
package app.home.main;

import android.view.View;
import com.ralterix.android.humming.databinding.FragmentMusicBinding;
import com.ralterix.android.humming.ui.main.MusicFragment;
import com.ralterix.android.repository.network.api.model.RecentlyListResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.network.ResultState;
import app.network.SuccessState;
import kotlin.ResultKt;

public final class MusicListVisibilityTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultState result;
    public final MusicFragment fragment;

    public MusicListVisibilityTask(ResultState result, MusicFragment musicFragment, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.fragment = musicFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MusicListVisibilityTask(this.result, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((MusicListVisibilityTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ResultKt.throwOnFailure(outcome);
        // result must be a Success, or this cast fails. The list must be non-null.
        if (!((RecentlyListResponse)((SuccessState)this.result).data)
                .getList()
                .isEmpty()) {
            FragmentMusicBinding fragmentMusicBinding = this.fragment.binding;
            // The binding field is read again before each use. If it is still null, the task
            // throws an uninitialized-property exception named mDataBinding instead of a plain
            // null pointer error.
            if (fragmentMusicBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            fragmentMusicBinding.listLayout.setVisibility(View.VISIBLE);
            FragmentMusicBinding fragmentMusicBinding2 = this.fragment.binding;
            if (fragmentMusicBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            fragmentMusicBinding2.emptyLayout.emptyView.setVisibility(View.GONE);
        } else {
            FragmentMusicBinding fragmentMusicBinding3 = this.fragment.binding;
            if (fragmentMusicBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            // On this path the list layout's visibility is left untouched.
            fragmentMusicBinding3.emptyLayout.emptyView.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
