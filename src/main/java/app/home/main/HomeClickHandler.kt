/*
 * Both modes read the first user record from the fragment's UserDataStore inside the fragment's
 * lifecycle scope. They then either show the record-permission dialog with a HomeSongTypeAction or
 * open LoginActivity. Mode 0 gives the dialog song-type mode 0, and any other mode gives it mode
 * 1, which set the fragment title to "1" or "2".
 */
package app.home.main

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.datastore.UserDataStore
import app.util.WindowHelper
import com.ralterix.android.humming.ui.login.LoginActivity
import com.ralterix.android.humming.ui.main.HomeNewFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 首页点击回调：login_type 为 2 时弹出权限弹窗，否则跳转登录页
 */
class HomeClickHandler(private val fragment:HomeNewFragment, private val mode: Int):
    (View)->Unit {
    override fun invoke(view: View) {

		when(mode) {
			0 -> {
				// The coroutine is cancelled with the fragment's lifecycle, so a destroyed
				// fragment neither shows the dialog nor starts the login page.
				fragment.lifecycleScope.launch {
					// first() suspends until the flow emits once; a null record counts as not
					// logged in and leads to LoginActivity.
					val userData = (fragment.userDataStore.value as UserDataStore).userDataFlow.first()

					if (userData != null&&userData.login_type==2){
						WindowHelper.showRecordPermissionDialog(fragment.requireActivity(),HomeSongTypeAction(fragment,0))
					}else{
						fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
					}
				}

			}
			else -> {
				fragment.lifecycleScope.launch {
					val userData = (fragment.userDataStore.value as UserDataStore).userDataFlow.first()

					if (userData != null&&userData.login_type==2){
						WindowHelper.showRecordPermissionDialog(fragment.requireActivity(),HomeSongTypeAction(fragment,1))
					}else{
						fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
					}
				}

			}
		}

    }
}
