// Stand-in for MMKV's log level (MMKV's native library cannot load on the JVM host).
package com.tencent.mmkv;

public enum MMKVLogLevel { LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone }
