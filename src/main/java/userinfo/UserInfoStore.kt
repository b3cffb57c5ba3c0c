/*
 * UserInfoStore holds lazily resolved dependencies, and each action class wraps one UserService
 * call with a fresh empty parameter map. UserAssetFallback saves an asset response into the user
 * DataStore through SaveAssetAction, while DeductCountFallback ignores its response. The
 * UserInfoMappers lambdas return their input unchanged.
 */
package userinfo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.network.RequestRunner
import app.datastore.SaveAssetAction
import app.datastore.UserDataStore
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.TodayNumResponse
import com.ralterix.android.repository.network.api.model.UserAssetResponse
import com.ralterix.android.repository.network.api.service.UserService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The user's asset: counts, VIP, today's free gift. */
class UserInfoStore : KoinComponent {
    /**
     * inject() resolves from Koin on the first .value, so Koin must be started before any action
     * runs.
     */
    val userService: Lazy<UserService> = inject()
    /**
     * Built directly on first use rather than taken from Koin, one per store.
     */
    val requester: Lazy<RequestRunner> = lazy { RequestRunner() }
    val userDataStore: Lazy<UserDataStore> = inject()
}

/** Deducts one recognition. */
class DeductCountAction(private val repo: UserInfoStore) : suspend () -> ApiResponse<UserAssetResponse> {
    override suspend fun invoke() = repo.userService.value.deductCount(HashMap())
}

/** Reads the asset. */
class UserAssetAction(private val repo: UserInfoStore) : suspend () -> ApiResponse<UserAssetResponse> {
    override suspend fun invoke() = repo.userService.value.getUserAsset(HashMap())
}

/** Reads today's free gift. */
class TodayFreeNumAction(private val repo: UserInfoStore) : suspend () -> ApiResponse<TodayNumResponse> {
    override suspend fun invoke() = repo.userService.value.getTodayFreeNum(HashMap())
}

/** Takes today's free gift. */
class GiveTodayAction(private val repo: UserInfoStore) : suspend () -> ApiResponse<UserAssetResponse> {
    override suspend fun invoke() = repo.userService.value.giveToday(HashMap())
}

class DeductCountFallback : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(response: ApiResponse<*>) {}
}

/** Keeps the asset the server answered with. */
class UserAssetFallback(private val repo: UserInfoStore) : suspend (ApiResponse<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(response: ApiResponse<*>) {
        // as? yields null for missing data or for another type, and then nothing is written.
        val asset = response.data as? UserAssetResponse ?: return
        // The asset is written inside a DataStore edit, which applies all of its changes in one
        // transaction.
        repo.userDataStore.value.dataStore.edit(SaveAssetAction(asset, null) as suspend (MutablePreferences) -> Unit)
    }
}

/** Result mappers: the data as it came. */
object UserInfoMappers {
    @JvmField
    val deductCount: (Any?) -> Any? = { it }
    @JvmField
    val userAsset: (Any?) -> Any? = { it }
    @JvmField
    val todayFreeNum: (Any?) -> Any? = { it }
    @JvmField
    val giveToday: (Any?) -> Any? = { it }
}
