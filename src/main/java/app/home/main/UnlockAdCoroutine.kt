/*
 * Asks the user-info view model to grant today's unlock and reports the outcome with a short
 * toast. A failure shows the failure toast and stops. A success shows the success toast, reloads
 * the user info, and, when AdConfigCache reports the black state, sets the black listen count
 * preference to 1.
 */
package app.home.main

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.datastore.AppDataStore
import app.datastore.SetBlackListenCountPrefAction
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.humming.ui.main.HomeNewFragment
import android.widget.Toast
import app.network.SuccessState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.viewmodel.loader.GiveTodayLoader
import kotlinx.coroutines.Dispatchers

suspend fun HomeNewFragment.unlockAd() {
    val vm = getUserInfoViewModel()
    // suspendCoroutineUninterceptedOrReturn hands the current continuation to giveToday. The call
    // either returns its result at once or returns COROUTINE_SUSPENDED and resumes this coroutine
    // later with the result.
    val result = suspendCoroutineUninterceptedOrReturn<Any?> { vm.giveToday(it) }

    // Anything other than SuccessState, null included, counts as a failure.
    if (result !is SuccessState) {
        Toast.makeText(requireContext(), "解锁失败！", Toast.LENGTH_SHORT).show()
        return
    }

    Toast.makeText(requireContext(), "解锁成功！", Toast.LENGTH_SHORT).show()
    // The reload's result is ignored, but it is awaited before the ad config is checked.
    suspendCoroutineUninterceptedOrReturn<Any?> { getUserInfoViewModel().loadUserInfo(it) }

    // The black state is read only on the success path.
    val isBlack = AdConfigCache.isBlack()
    if (isBlack) {
        (appDataStore.value as AppDataStore).dataStore.value.edit(SetBlackListenCountPrefAction(1, null) as suspend (MutablePreferences) -> Unit)
    }
}
