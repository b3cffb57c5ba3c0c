package com.ralterix.android.humming.viewmodel;

import dispatchers.DispatcherHolder;

import scheduling.IoDispatcher;

import androidx.lifecycle.ViewModel;

import app.viewmodel.loader.UserInfoRefresher;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import factory.LazyFactory;

import support.KoinPlatform;
import support.MappingUtil;

import koin.Koin;

import coroutines.Continuation;

import component.KoinComponent;

public final class UserInfoViewModel extends ViewModel implements KoinComponent {

    /**
     * Resolved lazily under a lock, so the repository is created at most once per view model.
     */
    public final Lazy repository = MappingUtil.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyFactory(this, 22));

    /**
     * The refresher gets the IO dispatcher and the caller's continuation; callers receive its raw
     * result.
     */
    public final Object loadUserInfo(Continuation continuation) {
        IoDispatcher ioDispatcher = DispatcherHolder.io;
        return com.bumptech.glide.e_2.B(new UserInfoRefresher(this, null), ioDispatcher, continuation);
    }

    @Override
    public final Koin getKoin() {
        return KoinPlatform.instance();
    }

}
