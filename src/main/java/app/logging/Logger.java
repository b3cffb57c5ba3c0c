/*
 * Level-filtered logging base: debug and log test each message against the level field via
 * isLoggable, and only passing messages reach the subclass's write.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.logger.Level;

public abstract class Logger {
    /**
     * Public and mutable, so the threshold can change between calls.
     */
    public Level level;

    public Logger(Level level) {
        this.level = level;
    }

    public abstract void write(Level logLevel, String str);

    public final boolean isLoggable(Level level) {
        // A message passes when its level is not below this.level in enum order.
        return this.level.compareTo(level) <= 0;
    }

    public final void debug(String msg) {
        // A null msg throws here, even when the message would be filtered out.
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(Level.DEBUG, msg);
    }

    public final void log(Level level, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (isLoggable(level)) {
            write(level, msg);
        }
    }

    /**
     * With no level given, the threshold defaults to INFO.
     */
    public Logger() {
        this(Level.INFO);
    }
}
