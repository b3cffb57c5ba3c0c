/*
 * Copies the VIP flag from the first user data value into the fragment.
 */
package app.home.main

import com.ralterix.android.humming.ui.main.HomePageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

suspend fun HomePageFragment.checkVipStatus() {
    // An empty flow or a null first value leaves isVip false, so a missing user counts as non-VIP.
    userDataStore.value.userDataFlow.firstOrNull()
        .let { isVip = it != null && it.is_vip }
}

/** [checkVipStatus] as a block to launch. */
class VipStatusCheck(private val fragment: HomePageFragment, completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.checkVipStatus()
}
