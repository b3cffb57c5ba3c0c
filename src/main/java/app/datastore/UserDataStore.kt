/*
 * Wraps the user preferences DataStore and exposes it as typed flows by pairing its data with
 * MappedFlow kinds: 5 for the login profile, 4 for asset counts and 2 for the recent-history size.
 * The flows are cold, so each collector subscribes to the DataStore afresh, and clear wipes every
 * stored key at once.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import com.ralterix.android.repository.network.api.model.LoginResponse
import com.ralterix.android.repository.network.api.model.UserAssetResponse
import kotlinx.coroutines.flow.Flow

/**
 * 用户信息 DataStore
 * 包含用户ID、Token、头像、昵称等用户信息
 */
class UserDataStore(context: Context) {
    /**
     * Must stay declared above userDataFlow and userAssetFlow, whose initializers read dataStore
     * during construction and would throw if it were still null.
     */
    val dataStore = with(UserDataStoreDelegates) {
        context.userDataStore
    }

    /**
     * 清除所有数据
     */
    suspend fun clear() {
        // After clearing, userId is absent, so userDataFlow and userAssetFlow emit null until user
        // data is written again.
        dataStore.edit { prefs ->
            prefs.clear()
        }
    }


    /** 获取用户信息 */
    fun observeData(): MappedFlow = MappedFlow(dataStore.data, 5)

    /**
     * The unchecked cast only changes the declared type; the flow still emits whatever
     * PreferenceMapper kind 5 produces, a LoginResponse or null.
     */
    @Suppress("UNCHECKED_CAST")
    val userDataFlow = observeData() as Flow<LoginResponse?>

    @Suppress("UNCHECKED_CAST")
    val userAssetFlow = MappedFlow(dataStore.data, 4) as Flow<UserAssetResponse?>

    @Suppress("UNCHECKED_CAST")
    fun observeHistoryCount() = MappedFlow(dataStore.data, 2) as Flow<Int?>

    companion object {
        /** 用户ID */
        @JvmField val userIdKey = intPreferencesKey("userId")

        /** 用户Token */
        @JvmField val tokenKey = stringPreferencesKey("token")

        /** 用户昵称 */
        @JvmField val nicknameKey = stringPreferencesKey("nickname")

        /** 手机号 */
        @JvmField val mobileKey = stringPreferencesKey("mobile")

        /** 头像URL */
        @JvmField val headImgUrlKey = stringPreferencesKey("head_img_url")

        /** 是否绑定微信 */
        @JvmField val isBindWechatKey = booleanPreferencesKey("is_bind_wechat")

        /** 登录类型 */
        @JvmField val loginTypeKey = intPreferencesKey("login_type")

        /** 过期时间 */
        @JvmField val expireTimeKey = stringPreferencesKey("expire_time")

        /** 可用次数 */
        @JvmField val usableCountKey = intPreferencesKey("usable_count")

        /** 积分数量 */
        @JvmField val scoreCountKey = intPreferencesKey("score_count")

        /** 是否VIP */
        @JvmField val isVipKey = booleanPreferencesKey("is_vip")

        /** 是否赠送 */
        @JvmField val isGiveKey = intPreferencesKey("is_give")

        /** 头像 */
        private val avatarKey = stringPreferencesKey("avatar")

        /** 是否游客 */
        private val isGuestKey = booleanPreferencesKey("isGuest")

        /** recentlySize */
        @JvmField val recentlySizeKey = intPreferencesKey("recentlySize")
    }
}
