/*
 * Holds two LiveData streams, one for recognition results and one for status, shared between
 * screens through a single static owner.
 */
package com.ralterix.android.humming.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ralterix.android.humming.bean.AcrMusicData;
import com.ralterix.android.humming.bean.AcrStatusBean;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * The recognition result channel: RecognizeSongActivity posts, the screen set as owner observes.
 */
public final class RecognizeViewModel extends ViewModel implements KoinComponent {
    /**
     * Must be set before get is called, because the ViewModelProvider built from it decides which
     * instance callers share.
     */
    public static ViewModelStoreOwner owner;

    public final MutableLiveData<AcrMusicData> resultData = new MutableLiveData<>();
    public final MutableLiveData<AcrStatusBean> statusData = new MutableLiveData<>();

    public static RecognizeViewModel get() {
        // Each call builds a new provider, but the owner's store returns the same instance for as
        // long as that owner keeps it.
        return new ViewModelProvider(owner).get(RecognizeViewModel.class);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
