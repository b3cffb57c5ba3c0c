/*
 * Adapts EventBus's logger interface to the Android log. Every entry is tagged "EventBus", and
 * java.util.logging levels are mapped to Android priorities. A static probe records whether the
 * Android log class can be loaded.
 */
package app.logging;

import android.util.Log;

import org.greenrobot.eventbus.Logger;

import java.util.logging.Level;

/**
 * 日志
 */
public final class EventBusLogger implements Logger {
    /**
     * True when android.util.Log loads through Class.forName. It is set once, during class
     * initialization.
     */
    public static final boolean ANDROID_AVAILABLE;
    static {
        boolean result;
        try {
            Class.forName("android.util.Log");
            result = true;
        } catch (ClassNotFoundException unused) {
            result = false;
        }
        ANDROID_AVAILABLE = result;
    }

   
    /**
     * Maps by threshold: below 500 gives 2 (verbose), below 800 gives 3 (debug), below 900 gives 4
     * (info), below 1000 gives 5 (warn), and anything else gives 6 (error). For example, WARNING
     * (900) gives 5 and SEVERE (1000) gives 6.
     */
    public static int toAndroidPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            return intValue < 500 ? 2 : 3;
            
        } else if (intValue < 900) {
            return 4;
        } else {
            if (intValue < 1000) {
                return 5;
            }
            return 6;
        }
    }


    @Override // org.greenrobot.eventbus.Logger
    public final void log(Level level, String str, Throwable th) {
        // OFF is skipped rather than mapped, because its value would otherwise land on priority 6.
        if (level != Level.OFF) {
            // The throwable's stack trace follows a newline in the same log entry.
            Log.println(toAndroidPriority(level), "EventBus", new StringBuilder(str).append("\n").append(Log.getStackTraceString(th)).toString());
        }
    }

    @Override // org.greenrobot.eventbus.Logger
    public final void log(Level level, String str) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", str);
        }
    }
}
