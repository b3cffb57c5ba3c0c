/*
 * Reads the first stored login data and turns off the adapter's ad placeholders only when is_vip
 * is true. Missing data, a null flag or false leave the placeholders enabled.
 */
package app.home.main

import app.datastore.UserDataStore
import kotlinx.coroutines.flow.firstOrNull
import com.ralterix.android.humming.ui.main.MusicFragment
import com.ralterix.android.repository.network.api.model.LoginResponse

suspend fun MusicFragment.updateVipStatus() {
    // firstOrNull waits only for the first emission and yields null on an empty flow, which counts
    // as not VIP.
    val vipData = (
        (userDataStore.value as UserDataStore).observeData().firstOrNull()
    ) as LoginResponse?
    adapter.adPlaceholderDisabled = vipData?.is_vip == true
}

/**
 * Wraps updateVipStatus as a block to launch. The scope argument is unused.
 */
class VipStatusCoroutine(private val fragment: MusicFragment, completion: Any?) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.updateVipStatus()
}
