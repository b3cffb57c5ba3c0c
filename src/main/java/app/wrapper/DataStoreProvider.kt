/*
 * Returns the user preferences DataStore for kinds 0 and 1 and the app preferences DataStore for
 * every other kind, typed as Any, so callers cast it.
 */
package app.wrapper

import android.content.Context
import app.datastore.AppDataStoreDelegates
import app.datastore.UserDataStoreDelegates

class DataStoreProvider(private val context: Context, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0, 1 -> with(UserDataStoreDelegates) {
                context.userDataStore
            }

            else -> with(AppDataStoreDelegates) {
                context.appDataStore
            }
        }
    }
}
