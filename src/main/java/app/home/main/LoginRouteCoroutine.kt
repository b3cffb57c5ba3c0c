/*
 * Picks the next screen from the first stored login data. A login_type of 2 opens
 * SongGuideActivity. Any other value, or no stored data at all, opens LoginActivity.
 */
package app.home.main

import android.content.Intent
import app.datastore.UserDataStore
import com.ralterix.android.humming.ui.login.LoginActivity
import com.ralterix.android.humming.ui.main.MusicFragment
import com.ralterix.android.humming.ui.song.SongGuideActivity
import com.ralterix.android.repository.network.api.model.LoginResponse
import kotlinx.coroutines.flow.firstOrNull

suspend fun MusicFragment.routeToLogin() {
    // firstOrNull yields null if the flow completes without a value, and the nullable cast lets
    // that null fall through to LoginActivity.
    val vipData = (userDataStore.value as UserDataStore).observeData().firstOrNull() as LoginResponse?
    if (vipData?.login_type == 2) {
        startActivity(Intent(activity, SongGuideActivity::class.java))
    } else {
        startActivity(Intent(activity, LoginActivity::class.java))
    }
}
