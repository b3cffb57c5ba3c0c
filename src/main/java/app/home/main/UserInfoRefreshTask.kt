package app.home.main

import com.ralterix.android.humming.ui.main.MainActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun MainActivity.UserInfoRefreshTask() {
    // The caller stays suspended until loadUserInfo returns.
    suspendCoroutineUninterceptedOrReturn<Any?> { userInfoViewModel.loadUserInfo(it) }
}
