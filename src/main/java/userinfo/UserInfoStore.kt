package userinfo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.catalogue.RoomServiceCatalogue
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
    val userService: Lazy<UserService> = inject()
    val requester: Lazy<RoomServiceCatalogue> = lazy { RoomServiceCatalogue() }
    val userDataStore: Lazy<UserDataStore> = inject()
}

/** Deducts one recognition. */
class UserInfoFetchAction(private val repo: UserInfoStore) : suspend () -> ApiResponse<UserAssetResponse> {
    override suspend fun invoke() = repo.userService.value.deductCount(HashMap())
}

/** Reads the asset. */
class UserInfoRefreshAction(private val repo: UserInfoStore) : suspend () -> ApiResponse<UserAssetResponse> {
    override suspend fun invoke() = repo.userService.value.getUserAsset(HashMap())
}

/** Reads today's free gift. */
class UserInfoSyncAction(private val repo: UserInfoStore) : suspend () -> ApiResponse<TodayNumResponse> {
    override suspend fun invoke() = repo.userService.value.getTodayFreeNum(HashMap())
}

/** Takes today's free gift. */
class UserInfoUpdateAction(private val repo: UserInfoStore) : suspend () -> ApiResponse<UserAssetResponse> {
    override suspend fun invoke() = repo.userService.value.giveToday(HashMap())
}

class UserInfoFetchFallback : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(response: ApiResponse<*>) {}
}

/** Keeps the asset the server answered with. */
class UserInfoRefreshFallback(private val repo: UserInfoStore) : suspend (ApiResponse<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(response: ApiResponse<*>) {
        val asset = response.data as? UserAssetResponse ?: return
        repo.userDataStore.value.dataStore.edit(SaveAssetAction(asset, null) as suspend (MutablePreferences) -> Unit)
    }
}

/** Result mappers: the data as it came. */
object UserInfoDispatchers {
    @JvmField
    val fetch: (Any?) -> Any? = { it }
    @JvmField
    val refresh: (Any?) -> Any? = { it }
    @JvmField
    val sync: (Any?) -> Any? = { it }
    @JvmField
    val update: (Any?) -> Any? = { it }
}
