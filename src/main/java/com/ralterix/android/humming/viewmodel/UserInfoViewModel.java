/*
 * Wraps four account operations as suspend-style calls: loading the user's assets, reading today's
 * free count, deducting one recognition and claiming today's gift. Each call moves to the IO
 * dispatcher and returns the result of a loader built around this view model. The user store is
 * created lazily under synchronization, and getKoin points every Koin lookup at the global
 * context.
 */
package com.ralterix.android.humming.viewmodel;

import androidx.lifecycle.ViewModel;

import app.viewmodel.loader.DeductCountLoader;
import app.viewmodel.loader.UserAssetLoader;
import app.viewmodel.loader.TodayFreeNumLoader;
import app.viewmodel.loader.GiveTodayLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import factory.LazyFactory;

import userinfo.UserInfoStore;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.koin.core.component.KoinComponent;

public final class UserInfoViewModel extends ViewModel implements KoinComponent {

    /**
     * Built on the first getValue and then cached; the synchronized mode keeps concurrent first
     * accesses from IO threads from creating two stores.
     */
    public final Lazy<UserInfoStore> repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyFactory(this, 22));

    public final Object loadUserInfo(Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new UserAssetLoader(this).invoke(c), continuation);
    }

    /** Today's free gift: TodayNumResponse. */
    public final Object loadTodayFreeNum(Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new TodayFreeNumLoader(this).invoke(c), continuation);
    }

    /** Uses one recognition. */
    public final Object deductCount(Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new DeductCountLoader(this).invoke(c), continuation);
    }

    /** Takes today's free gift. */
    public final Object giveToday(Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new GiveTodayLoader(this).invoke(c), continuation);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

}
