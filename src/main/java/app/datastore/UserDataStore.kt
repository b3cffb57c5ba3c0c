package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit

/**
 * 用户信息 DataStore
 * 包含用户ID、Token、头像、昵称等用户信息
 */
class UserDataStore(context: Context) : UserDataStoreApi {
    /**
     * The delegate's shared instance is used, so all UserDataStore objects read and write one
     * DataStore.
     */
    private val dataStore = with(UserDataStoreDelegates) {
        context.userDataStore
    }

    /**
     * 清除所有数据
     */
    override suspend fun clear() {
        // Removes every key in this file, including the private avatar and guest keys. The app
        // store is untouched.
        dataStore.edit { prefs ->
            prefs.clear()
        }
    }


    /** 获取用户信息 */
    override fun observeData(): MappedFlow = MappedFlow(dataStore.data, 5)

    /**
     * These names are the keys already stored on disk. Renaming a key makes its saved value read
     * as unset.
     */
    companion object {
        /** 用户ID */
        val userIdKey = PreferencesKeys.intKey("userId")

        /** 用户Token */
        val tokenKey = PreferencesKeys.stringKey("token")

        /** 用户昵称 */
        val nicknameKey = PreferencesKeys.stringKey("nickname")

        /** 手机号 */
        val mobileKey = PreferencesKeys.stringKey("mobile")

        /** 头像URL */
        val headImgUrlKey = PreferencesKeys.stringKey("head_img_url")

        /** 是否绑定微信 */
        val isBindWechatKey = PreferencesKeys.booleanKey("is_bind_wechat")

        /** 登录类型 */
        val loginTypeKey = PreferencesKeys.intKey("login_type")

        /** 过期时间 */
        val expireTimeKey = PreferencesKeys.stringKey("expire_time")

        /** 可用次数 */
        val usableCountKey = PreferencesKeys.intKey("usable_count")

        /** 积分数量 */
        val scoreCountKey = PreferencesKeys.intKey("score_count")

        /** 是否VIP */
        val isVipKey = PreferencesKeys.booleanKey("is_vip")

        /** 是否赠送 */
        val isGiveKey = PreferencesKeys.intKey("is_give")

        /** 头像 */
        private val avatarKey = PreferencesKeys.stringKey("avatar")

        /** 是否游客 */
        private val isGuestKey = PreferencesKeys.booleanKey("isGuest")

        /** recentlySize */
        val recentlySizeKey = PreferencesKeys.intKey("recentlySize")
    }
}
