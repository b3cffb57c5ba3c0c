// Stand-in for Coil's DiskCache.Builder: a directory, b file system, c max size percent, d/e min/max bytes, f cleanup dispatcher.
package i;

import coil.disk.DiskCache;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

public final class a_2 {
    public Path a;
    public FileSystem b;
    public double c;
    public long d;
    public long e;
    public CoroutineDispatcher f;

    public DiskCache a() {
        return new DiskCache.Builder().directory(a).fileSystem(b).maxSizePercent(c)
                .minimumMaxSizeBytes(d).maximumMaxSizeBytes(e).cleanupDispatcher(f).build();
    }
}
