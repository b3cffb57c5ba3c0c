package startup

import android.content.Context

/** Holds the application context for code that has none at hand. */
object ContextHolder {
    @JvmStatic lateinit var context: Context

    @JvmStatic fun init(context: Context) {
        this.context = context.applicationContext
    }
}
