package consent

import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.CompletableDeferred

/** Keeps the user's privacy consent and lets the launcher wait for it. */
class ConsentManager {
    private val granted = CompletableDeferred<Unit>()

    fun isGranted(): Boolean = AdLocalCache.isPrivacyAgree()

    fun grant() {
        AdLocalCache.setPrivacyAgree(true)
        granted.complete(Unit)
    }

    suspend fun awaitGranted() {
        if (!isGranted()) granted.await()
    }
}
