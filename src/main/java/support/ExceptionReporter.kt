package support

import android.util.Log

// Reports a caught exception to the log
object ExceptionReporter {
    @JvmStatic
    fun report(th: Throwable) {
        Log.w("ExceptionReporter", th)
    }
}
