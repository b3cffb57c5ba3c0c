package com.ralterix.android.humming.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import factory.LazyFactory;

import app.network.request.RecentlyRepository;
import app.viewmodel.loader.RecentlyPageLoader;
import app.viewmodel.loader.RecentlySearchLoader;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import org.koin.core.component.KoinComponent;

public final class RecentlyViewModel extends ViewModel implements KoinComponent {

    /**
     * Resolved once, on first access, under a lock, so concurrent callers share one instance.
     */
    public final Lazy repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyFactory(this, 21));

    /**
     * Static accessor so other code can reach the lazy repository; the cast runs on every call.
     */
    public static final RecentlyRepository getRepository(RecentlyViewModel $this) {
        return (RecentlyRepository) $this.repository.getValue();
    }

    /** One page of the song catalogue search (searchList), on IO; empty keyword = "guess you like". */
    public final Object searchSongs(String keyword, String page, String pageSize, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> new RecentlySearchLoader(this, keyword, page, pageSize).invoke(cont), continuation);
    }

    public final Object loadRecentlySearch(String keyword, String page, String pageSize, Continuation continuation) {
        return searchSongs(keyword, page, pageSize, continuation);
    }

    /** One page of the user's favourites (getCollectList), on IO. */
    public final Object recentlyList(String page, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> new RecentlyPageLoader(this, page, null).invoke(cont), continuation);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
