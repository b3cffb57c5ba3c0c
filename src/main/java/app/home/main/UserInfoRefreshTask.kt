package app.home.main

import com.ralterix.android.humming.ui.main.MainActivity

suspend fun MainActivity.UserInfoRefreshTask() {
    // The caller stays suspended until loadUserInfo returns.
    userInfoViewModel.loadUserInfo()
}
