package app.home.main

import androidx.datastore.preferences.core.edit
import app.datastore.SetUsableCountPrefAction
import app.datastore.UserDataStore
import app.viewmodel.loader.UserInfoLoader
import com.ralterix.android.humming.ui.main.HomeNewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Success

suspend fun HomeNewFragment.updateUserInfo(newCount: Int) {
    val vm = getUserInfoViewModel()
    // The user info load runs off the main thread.
    val result = withContext(Dispatchers.IO) {
        UserInfoLoader(vm).invoke()
    }

    // newCount is stored only after a successful load; otherwise the usable count stays unchanged.
    if (result is Success) {
        (songViewModel.value as UserDataStore).dataStore.edit(SetUsableCountPrefAction(newCount))
    }
}
