// Stand-in for MMKV's log level (MMKV's native library cannot load on the JVM host), under the name the app uses.
package storage;

public enum MmkvLogLevel { LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone }
