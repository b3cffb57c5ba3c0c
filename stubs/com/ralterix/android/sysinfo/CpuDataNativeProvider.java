// Stand-in for the maker's native CPU-info library (libcpuinfo-libs has no build for this host).
package com.ralterix.android.sysinfo;

public final class CpuDataNativeProvider {
    private static boolean loaded;

    public static void initLibrary() {
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
