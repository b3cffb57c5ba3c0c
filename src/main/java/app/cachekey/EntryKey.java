package app.cachekey;

import com.facebook.cache.common.SimpleCacheKey;

/** Fresco disk-cache key (CacheKey) of one encoded image. */
public class EntryKey extends SimpleCacheKey {
    public EntryKey(String key) {
        super(key);
    }
}
