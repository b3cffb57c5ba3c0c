package app.util;

import support.ExceptionReporter;

/** Reports a caught error (same as support.ExceptionReporter). */
public final class ErrorReporter {
    public static void report(Throwable th) {
        ExceptionReporter.report(th);
    }
}
