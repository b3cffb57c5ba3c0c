// Stand-in for Coil's SingletonDiskCache: a = its lock, b = the shared instance.
package t;

import coil.disk.DiskCache;

public final class e_2 {
    public static final Object a = new Object();
    public static DiskCache b;
}
