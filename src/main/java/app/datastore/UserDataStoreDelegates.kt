/*
 * Declares Context.userDataStore, whose preferencesDataStore delegate creates the user preferences
 * DataStore for this file name on first read and returns that same instance afterwards.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * 用户信息 DataStore
 * 包含用户ID、Token、头像、昵称等用户信息
 */
object UserDataStoreDelegates {
    private const val USER_PREFERENCES_NAME = "com.cssq.dataStore.userDataStore"
    
    val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(
        name = USER_PREFERENCES_NAME
    )
}
