package app.home.main

import androidx.datastore.preferences.core.edit
import app.datastore.AppDataStore
import app.datastore.SetIntPrefAction
import app.viewmodel.loader.UserInfoUpdater
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.humming.ui.main.HomeNewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Success
import util.SdkState

suspend fun HomeNewFragment.unlockAd() {
    val vm = getUserInfoViewModel()
    val result = withContext(Dispatchers.IO) {
        UserInfoUpdater(vm).invoke()
    }

    // Failure shows a toast and returns, leaving user info and preferences untouched.
    if (result !is Success) {
        SdkState.showToast(this, "解锁失败！")
        return
    }

    SdkState.showToast(this, "解锁成功！")
    // User info is reloaded so the unlocked state is fetched again.
    getUserInfoViewModel().loadUserInfo()

    val isDefaultConfig = AdConfigCache.isBlack()
    // The int preference is set to 1 only when isBlack reports true.
    if (isDefaultConfig) {
        (vipViewModel.value as AppDataStore).dataStore.value.edit(SetIntPrefAction(1))
    }
}
