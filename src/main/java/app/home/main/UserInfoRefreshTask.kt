/*
 * Refreshes user info by handing this coroutine straight to the view model's loader.
 */
package app.home.main

import com.ralterix.android.humming.ui.main.MainActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun MainActivity.refreshUserInfo() {
    // loadUserInfo gets the raw continuation, and its return value is either the immediate result
    // or a suspension marker.
    suspendCoroutineUninterceptedOrReturn<Any?> { userInfoViewModel.value.loadUserInfo(it) }
}

/** [refreshUserInfo] as a block to launch. */
class UserInfoRefreshTask(private val activity: MainActivity, completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.refreshUserInfo()
}
