/*
 * Reads the first cached asset from the fragment's UserDataStore and, when it is non-null, runs
 * RecognizeStartTask with it on the main dispatcher; a null asset does nothing.
 */
package app.home.main

import app.datastore.UserDataStore
import com.ralterix.android.humming.ui.main.HomeNewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * 读取缓存的用户资产，读取到结果后在主线程更新账户信息
 */
suspend fun userAssetCoroutine(fragment: HomeNewFragment) {

	val userData = (fragment.userDataStore.value as UserDataStore).userAssetFlow.first()

	userData?.also { asset ->
		withContext(Dispatchers.Main) { RecognizeStartTask(asset, fragment, null).invokeSuspend(Unit) }
	}
}
