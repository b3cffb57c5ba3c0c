/*
 * Calls the view model's deductCount and, only on a SuccessState, writes the caller's newCount
 * into the usable count preference. The stored value comes from the argument, not from the
 * server's reply.
 */
package app.home.main

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.datastore.SetUsableCountPrefAction
import app.datastore.UserDataStore
import com.ralterix.android.humming.ui.main.HomeNewFragment
import app.network.SuccessState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.viewmodel.loader.DeductCountLoader
import kotlinx.coroutines.Dispatchers

/**
 * newCount is stored as given, without being checked against the deduction.
 */
suspend fun HomeNewFragment.updateUserInfo(newCount: Int) {
    val vm = getUserInfoViewModel()
    // The deduct runs off the main thread.
    val result = suspendCoroutineUninterceptedOrReturn<Any?> { vm.deductCount(it) }

    // Any other result leaves the stored usable count untouched.
    if (result is SuccessState) {
        (userDataStore.value as UserDataStore).dataStore.edit(SetUsableCountPrefAction(newCount, null) as suspend (MutablePreferences) -> Unit)
    }
}
