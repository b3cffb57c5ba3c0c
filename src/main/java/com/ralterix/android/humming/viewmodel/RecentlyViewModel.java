/*
 * Offers song search and paged favourites to the UI. Each call runs its loader on the IO
 * dispatcher through withContext and hands back the loader's result or the coroutine suspension
 * marker. The repository is created once, on first access, under a lock, and loaders can reach it
 * through the static getRepository accessor.
 */
package com.ralterix.android.humming.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import factory.LazyFactory;

import app.network.request.RecentlyRepository;
import app.viewmodel.loader.CollectListLoader;
import app.viewmodel.loader.RecentlySearchLoader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import org.koin.core.component.KoinComponent;

public final class RecentlyViewModel extends ViewModel implements KoinComponent {

    public final Lazy<RecentlyRepository> repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyFactory(this, 21));

    /**
     * Forces the lazy repository, so the first call here is what builds it.
     */
    public static final RecentlyRepository getRepository(RecentlyViewModel viewModel) {
        return (RecentlyRepository) viewModel.repository.getValue();
    }

    /** One page of the song search: SearchResponse. */
    public final Object searchSongs(String keyword, String page, String pageSize, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new RecentlySearchLoader(this, keyword, page, pageSize).invoke(c), continuation);
    }

    /** One page of the favourites: CollectResponse. */
    public final Object collectPage(String page, Continuation continuation) {
        // Passes null for the loader's third argument, so only the page varies between calls.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new CollectListLoader(this, page, null).invoke(c), continuation);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
