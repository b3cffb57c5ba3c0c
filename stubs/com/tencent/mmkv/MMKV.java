// Stand-in for MMKV (its native library cannot load on the JVM host): only the start call the app makes, initialize(),
// which initializes the store's folder.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public final class MMKV {
    private static String rootDir;

    public static String initialize(Context context, String dir, MMKVLogLevel level) {
        new File(dir).mkdirs();
        rootDir = dir;
        return dir;
    }

    public static String getRootDir() {
        return rootDir;
    }
}
