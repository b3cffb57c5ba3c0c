/*
 * Pairs Fresco's FileCache with a PendingEntries staging area. write copies an EntryData's encoded
 * bytes into the disk cache under its key, using a writer callback.
 */
package app.cache;

import android.util.Log;

import com.facebook.cache.disk.FileCache;
import com.facebook.common.internal.ByteStreams;

import java.io.IOException;

import app.cachedata.EntryData;
import app.cachekey.EntryKey;

/** Writes staged encoded images into Fresco's disk cache. */
public final class CacheWriter {
    public final FileCache fileCache;
    public final PendingEntries staging = new PendingEntries();

    public CacheWriter(FileCache fileCache) {
        this.fileCache = fileCache;
    }

    public static void write(CacheWriter writer, EntryKey key, EntryData data) {
        try {
            // The callback streams the image's input stream into the output stream the cache opens
            // for this key.
            writer.fileCache.insert(key, os -> ByteStreams.copy(data.getInputStream(), os));
        } catch (IOException e) {
            // The failure is logged with the key's URI and swallowed, so write returns normally,
            // and the staging area is not touched here.
            Log.w("CacheWriter", "disk cache write failed: " + key.getUriString(), e);
        }
    }
}
