package app.logging2;

import app.util.Intrinsics;

public abstract class Logger {
    public LogLevel level;

    public Logger(LogLevel level) {
        this.level = level;
    }

    public abstract void write(LogLevel logLevel, String str);

    public final boolean isLoggable(LogLevel level) {
        // A message passes when its level is not below this.level in enum order.
        return this.level.compareTo(level) <= 0;
    }

    public final void debug(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(LogLevel.DEBUG, msg);
    }

    public final void log(LogLevel level, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (isLoggable(level)) {
            write(level, msg);
        }
    }

    /**
     * Leaves level null; it must be set before any log call.
     */
    public Logger() {}
}
