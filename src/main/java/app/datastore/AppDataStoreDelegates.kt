/*
 * Declares Context.appDataStore, whose preferencesDataStore delegate creates the app preferences
 * DataStore for this file name on first read and returns that same instance afterwards.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

/**
 * App设置 DataStore
 * 包含设备ID、blackListenCount 等应用级别的配置
 */
object AppDataStoreDelegates {
    private const val APP_PREFERENCES_NAME = "com.cssq.dataStore.appDataStore"
    
    val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(
        name = APP_PREFERENCES_NAME
    )
}
