/*
 * Exposes favourites operations as suspend-style methods. Each one switches to the IO dispatcher,
 * builds a loader around this view model and its argument, and returns whatever that loader
 * produces. The returned Object follows Kotlin's suspend convention, so it is either the result or
 * the suspension marker. The store is resolved lazily through Koin's global context, so Koin must
 * be started before first use.
 */
package com.ralterix.android.humming.viewmodel;

import androidx.lifecycle.ViewModel;

import app.repository.CollectionStore;
import app.viewmodel.loader.CollectSongLoader;
import app.viewmodel.loader.OrderUpdateLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import factory.LazyFactory;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.koin.core.component.KoinComponent;

public final class CollectionViewModel extends ViewModel implements KoinComponent {

    public final Lazy<CollectionStore> repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyFactory(this, 20));

    public final Object loadCollections(String songId, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new CollectSongLoader(this, songId).invoke(c), continuation);
    }

    /**
     * Uploads the favourites' order, a JSON array of {id, sort}.
     */
    public final Object updateOrder(String orderData, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new OrderUpdateLoader(this, orderData).invoke(c), continuation);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
