package app.wrapper

import android.content.Context
import app.datastore.AppDataStoreDelegates

/**
 * Kinds 0 and 1 share one path. Any other kind returns the app DataStore.
 */
class ContextProvider(private val context: Context, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0, 1 -> t.c.b(context)

            else -> with(AppDataStoreDelegates) {
                context.appDataStore
            }
        }
    }
}
