package appcore

import com.ralterix.android.humming.App

/** The application's lazy parts: kind 5 its crash handler, others its ad dependencies. */
class AppInjection(private val app: App, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        5 -> AppCrashHandler(app)
        else -> (app.crashHandler.value as AppCrashHandler).adDependencies
    }
}
