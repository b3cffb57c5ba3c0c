// Stand-in for the maker's ad module: its local cache of the privacy consent and the device's start and
// register times, kept in SharedPreferences.
package com.ralterix.android.ad.repository.localcache

import android.content.Context
import android.content.SharedPreferences
import sdk.AdSdk

object AdLocalCache {
    private lateinit var prefs: SharedPreferences

    @JvmStatic fun init() {
        prefs = AdSdk.context.getSharedPreferences("ad_local_cache", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis() / 1000
        prefs.edit().putLong("deviceStartTime", now).apply()
        if (!prefs.contains("registerTime")) prefs.edit().putLong("registerTime", now).apply()
    }

    @JvmStatic fun isPrivacyAgree(): Boolean = prefs.getBoolean("privacyAgree", false)

    @JvmStatic fun setPrivacyAgree(agree: Boolean) = prefs.edit().putBoolean("privacyAgree", agree).apply()

    fun getDeviceStartTime(): Long = prefs.getLong("deviceStartTime", 0)

    fun getRegisterTime(): Long = prefs.getLong("registerTime", 0)
}
