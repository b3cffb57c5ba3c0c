package com.ralterix.android.humming.viewmodel;

import androidx.datastore.preferences.core.PreferencesKt;
import androidx.lifecycle.ViewModel;

import app.datastore.SaveAssetAction;
import app.datastore.UserDataStore;
import app.network.HttpResultsKt;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.UserAssetResponse;
import com.ralterix.android.repository.network.api.service.UserService;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class UserInfoViewModel extends ViewModel implements KoinComponent {

    /**
     * Resolved lazily under a lock, so the repository is created at most once per view model.
     */
    public final Lazy repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().get(JvmClassMappingKt.getKotlinClass(UserService.class), null, null));
    public final Lazy userDataStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().get(JvmClassMappingKt.getKotlinClass(UserDataStore.class), null, null));

    private UserService service() {
        return (UserService) this.repository.getValue();
    }

    /** Stores the asset a successful answer carries. */
    private Object saveAsset(Object response, Object continuation) {
        UserAssetResponse asset = (UserAssetResponse) ((ApiResponse) response).getData();
        return PreferencesKt.edit(((UserDataStore) this.userDataStore.getValue()).getDataStore(), new SaveAssetAction(asset, null), (Continuation) continuation);
    }

    /**
     * The refresher gets the IO dispatcher and the caller's continuation; callers receive its raw
     * result.
     */
    public final Object loadUserInfo(Continuation continuation) {
        return HttpResultsKt.withDispatcher(c -> service().getUserAsset(new HashMap<>(), (Continuation) c), this::saveAsset, continuation, 0);
    }

    public final Object loadTodayFreeNum(Continuation continuation) {
        return HttpResultsKt.withDispatcher(c -> service().getTodayFreeNum(new HashMap<>(), (Continuation) c), null, continuation, 2);
    }

    public final Object deductCount(Continuation continuation) {
        return HttpResultsKt.withDispatcher(c -> service().deductCount(new HashMap<>(), (Continuation) c), this::saveAsset, continuation, 0);
    }

    public final Object giveToday(Continuation continuation) {
        return HttpResultsKt.withDispatcher(c -> service().giveToday(new HashMap<>(), (Continuation) c), null, continuation, 2);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

}
