/*
 * Collects Preferences snapshots for MappedFlow and forwards, per snapshot, the value chosen by
 * kind. Kinds 0 to 3 forward one stored key, kinds 4 and 5 assemble a user object, and any other
 * kind forwards the value unchanged, dropping nulls.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import com.ralterix.android.repository.network.api.model.LoginResponse
import com.ralterix.android.repository.network.api.model.UserAssetResponse
import kotlinx.coroutines.flow.FlowCollector

class PreferenceMapper(private val downstream: FlowCollector<Any?>, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // For kinds 0 to 5 the value must be a Preferences, or the cast throws
            // ClassCastException; an absent key emits null rather than being skipped.
            0 -> downstream.emit((value as Preferences)[AppDataStore.blackListenCountKey])
            1 -> downstream.emit((value as Preferences)[AppDataStore.deviceIdKey])
            2 -> downstream.emit((value as Preferences)[UserDataStore.recentlySizeKey])
            3 -> downstream.emit((value as Preferences)[UserDataStore.tokenKey])
            // userId gates the object: without it null is emitted; with it, missing fields take
            // defaults, so a snapshot holding only userId 7 gives id 7, empty expire_time, zero
            // counts and is_vip false.
            4 -> downstream.emit((value as Preferences).run {
                get(UserDataStore.userIdKey)?.let {
                    UserAssetResponse(
                        it.toInt(),
                        expire_time = get(UserDataStore.expireTimeKey) ?: "",
                        usable_count = get(UserDataStore.usableCountKey) ?: 0,
                        score_count = get(UserDataStore.scoreCountKey) ?: 0,
                        is_give = get(UserDataStore.isGiveKey) ?: 0,
                        is_vip = get(UserDataStore.isVipKey) ?: false,
                        )
                }
            })

            5 -> {
                downstream.emit((value as Preferences).run {
                    get(UserDataStore.userIdKey)?.let {
                        // Same userId gate as kind 4; a missing nickname becomes "未登录", the only
                        // default here that is not empty, zero or false.
                        LoginResponse(
                            expire_time = get(UserDataStore.expireTimeKey) ?: "",
                            head_img_url = get(UserDataStore.headImgUrlKey) ?: "",
                            id = it.toInt(),
                            is_bind_wechat = get(UserDataStore.isBindWechatKey) ?: false,
                            is_vip = get(UserDataStore.isVipKey) ?: false,
                            login_type = get(UserDataStore.loginTypeKey) ?: 0,
                            mobile = get(UserDataStore.mobileKey) ?: "",
                            nickname = get(UserDataStore.nicknameKey) ?: "未登录",
                            score_count = get(UserDataStore.scoreCountKey) ?: 0,
                            token = get(UserDataStore.tokenKey) ?: "",
                            usable_count = get(UserDataStore.usableCountKey) ?: 0,
                        )
                    }
                })
            }
            else -> value?.let { downstream.emit(it) }

        }
    }
}
