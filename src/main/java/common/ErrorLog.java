package common;

import support.ExceptionReporter;

/** Logs a caught error (same as support.ExceptionReporter). */
public final class ErrorLog {
    public static void log(Throwable th) {
        ExceptionReporter.report(th);
    }
}
