/*
 * Holds app-wide preferences in the DataStore from DataStoreProvider kind 2, fetched on first
 * access. vipFreeCount reads blackListenCount through MappedFlow kind 0, and getOrCreateDeviceId
 * returns the stored device ID or creates and saves a random UUID.
 */
package app.datastore

import app.wrapper.DataStoreProvider
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.UUID

class AppDataStore(context: Context) {
    /**
     * Lazy, so the DataStore is first fetched on first use. DataStoreProvider kind 2 returns the app
     * DataStore.
     */
    @Suppress("UNCHECKED_CAST")
    val dataStore = lazy { DataStoreProvider(context, 2).invoke() as DataStore<Preferences> }

    /** blackListenCount，未写入时为 null */
    @Suppress("UNCHECKED_CAST")
    val vipFreeCount by lazy { MappedFlow(dataStore.value.data, 0) as Flow<Int?> }
    
    /**
     * 获取或创建设备ID
     * 如果不存在或为空，则生成UUID并保存
     */
    suspend fun getOrCreateDeviceId(): String {
        // first() takes only the current snapshot, so the read finishes instead of staying
        // subscribed to later changes.
        val currentId = dataStore.value.data.map { it[deviceIdKey] }.first()
        return if (currentId.isNullOrBlank()) {
            val newId = UUID.randomUUID().toString()
            // The new ID is saved before it is returned, so later calls read it back instead of
            // generating another.
            dataStore.value.edit { preferences ->
                preferences[deviceIdKey] = newId
            }
            newId
        } else {
            currentId
        }
    }

    companion object {
        /** 设备ID */
        @JvmField val deviceIdKey = stringPreferencesKey("deviceId")
        
        /** blackListenCount 计数 */
        @JvmField val blackListenCountKey = intPreferencesKey("blackListenCount")
    }
}
