package app.home.main

import android.content.ComponentCallbacks
import channel.AppChannel
import app.datastore.AppDataStore
import app.datastore.UserDataStore
import org.koin.android.ext.android.getKoinScope

/**
 * 按 mode 从注入容器中取出对应的依赖
 */
class ServiceResolver(private val callbacks: ComponentCallbacks, private val mode: Int):() -> Any? {
    override fun invoke(): Any? {
		// Several modes resolve the same type. Modes 0, 4, 6 and 11 give AppChannel, and 1,
		// 3, 7, 9, 10 and 12 give UserDataStore. Modes 2, 5, 8 and any unlisted mode give AppDataStore.
		// Each call looks the dependency up again.
		return when (mode) {
			0 -> callbacks.getKoinScope().get(AppChannel::class, null, null)
			1 -> callbacks.getKoinScope().get(UserDataStore::class, null, null)
			2 -> callbacks.getKoinScope().get(AppDataStore::class, null, null)
			3 -> callbacks.getKoinScope().get(UserDataStore::class, null, null)
			4 -> callbacks.getKoinScope().get(AppChannel::class, null, null)
			5 -> callbacks.getKoinScope().get(AppDataStore::class, null, null)
			6 -> callbacks.getKoinScope().get(AppChannel::class, null, null)
			7 -> callbacks.getKoinScope().get(UserDataStore::class, null, null)
			8 -> callbacks.getKoinScope().get(AppDataStore::class, null, null)
			9 -> callbacks.getKoinScope().get(UserDataStore::class, null, null)
			10 -> callbacks.getKoinScope().get(UserDataStore::class, null, null)
			11 -> callbacks.getKoinScope().get(AppChannel::class, null, null)
			12 -> callbacks.getKoinScope().get(UserDataStore::class, null, null)
			else -> callbacks.getKoinScope().get(AppDataStore::class, null, null)
		}



	}
}
