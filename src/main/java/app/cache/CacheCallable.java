package app.cache;

import com.facebook.cache.disk.FileCache;

import java.util.concurrent.Callable;

import app.cachekey.EntryKey;

/** Asks whether an image is staged in memory or stored in Fresco's disk cache. */
public final class CacheCallable implements Callable<Boolean> {
    public final CacheWriter writer;
    public final EntryKey key;

    public CacheCallable(CacheWriter writer, EntryKey key) {
        this.writer = writer;
        this.key = key;
    }

    @Override
    public Boolean call() {
        return writer.staging.area.containsKey(key) || writer.fileCache.hasKey(key);
    }
}
