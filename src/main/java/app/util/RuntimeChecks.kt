package app.util

// Drops a helper class's frames from the top of a stack trace, so the trace starts at the caller
object RuntimeChecks {
    @JvmStatic
    fun <T : Throwable> sanitizeStackTrace(classNameToDrop: String, throwable: T): T {
        val trace = throwable.stackTrace
        val last = trace.indexOfLast { it.className == classNameToDrop }
        throwable.stackTrace = trace.copyOfRange(last + 1, trace.size)
        return throwable
    }
}
