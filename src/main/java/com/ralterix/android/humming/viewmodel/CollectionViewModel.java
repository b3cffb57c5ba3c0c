package com.ralterix.android.humming.viewmodel;

import androidx.lifecycle.ViewModel;

import app.viewmodel.loader.CollectionPageLoader;
import app.viewmodel.loader.CollectionPageRefresher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import factory.LazyFactory;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlin.coroutines.Continuation;

import org.koin.core.component.KoinComponent;

public final class CollectionViewModel extends ViewModel implements KoinComponent {

    /**
     * Resolved on first access only; SYNCHRONIZED makes concurrent first reads share one instance.
     */
    public final Lazy repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyFactory(this, 20));

    /**
     * Toggles the collect state of song id str on IO; the result is the request's ResultState.
     */
    public final Object loadCollections(String str, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> new CollectionPageLoader(this, str).invoke(cont), continuation);
    }

    /**
     * Uploads the favourites' order (JSON of SortBean) on IO.
     */
    public final Object updateOrder(String orderData, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> new CollectionPageRefresher(this, orderData).invoke(cont), continuation);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
