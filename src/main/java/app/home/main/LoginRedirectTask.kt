/*
 * Opens the next screen from the first value of the user data store: login type 2 goes to
 * SongGuideActivity, and any other type, or no value at all, goes to LoginActivity.
 */
package app.home.main

import android.content.Intent
import com.ralterix.android.humming.ui.login.LoginActivity
import com.ralterix.android.humming.ui.main.HomePageFragment
import com.ralterix.android.humming.ui.song.SongGuideActivity
import com.ralterix.android.repository.network.api.model.LoginResponse
import kotlinx.coroutines.flow.firstOrNull

suspend fun HomePageFragment.redirectToLogin() {
    (userDataStore.value.observeData().firstOrNull() as LoginResponse?)
        .let {
            // 判断用户登录类型并跳转到相应页面
            startActivity(
                Intent(
                    activity,
                    if (it != null && it.login_type == 2) SongGuideActivity::class.java
                    else LoginActivity::class.java
                )
            )
        }
}
