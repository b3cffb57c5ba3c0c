package com.ralterix.android.humming.viewmodel;

import dispatchers.DispatcherHolder;

import scheduling.IoDispatcher;

import androidx.lifecycle.ViewModel;

import app.viewmodel.loader.CollectionPageLoader;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import factory.LazyFactory;

import support.KoinPlatform;
import support.MappingUtil;

import koin.Koin;

import coroutines.Continuation;

import component.KoinComponent;

public final class CollectionViewModel extends ViewModel implements KoinComponent {

    /**
     * Resolved on first access only; SYNCHRONIZED makes concurrent first reads share one instance.
     */
    public final Lazy repository = MappingUtil.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyFactory(this, 20));

    /**
     * The loader gets the IO dispatcher and the caller's continuation; the returned Object is
     * whatever that call yields.
     */
    public final Object loadCollections(String str, Continuation continuation) {
        IoDispatcher ioDispatcher = DispatcherHolder.io;
        return com.bumptech.glide.e_2.B(new CollectionPageLoader(this, str, null), ioDispatcher, continuation);
    }

    @Override
    public final Koin getKoin() {
        return KoinPlatform.instance();
    }
}
