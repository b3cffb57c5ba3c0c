package com.ralterix.android.humming.viewmodel;

import androidx.lifecycle.ViewModel;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import factory.LazyFactory;

import app.network.request.RecentlyRepository;

import support.KoinPlatform;
import support.MappingUtil;

import koin.Koin;

import component.KoinComponent;

public final class RecentlyViewModel extends ViewModel implements KoinComponent {

    /**
     * Resolved once, on first access, under a lock, so concurrent callers share one instance.
     */
    public final Lazy repository = MappingUtil.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyFactory(this, 21));

    /**
     * Static accessor so other code can reach the lazy repository; the cast runs on every call.
     */
    public static final RecentlyRepository getRepository(RecentlyViewModel $this) {
        return (RecentlyRepository) $this.repository.getValue();
    }

    @Override
    public final Koin getKoin() {
        return KoinPlatform.instance();
    }
}
