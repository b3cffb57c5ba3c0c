package errors;

import support.ExceptionReporter;

/** Reports a caught exception; the same report as support.ExceptionReporter. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable th) {
        ExceptionReporter.report(th);
    }
}
