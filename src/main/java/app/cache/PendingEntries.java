package app.cache;

import com.facebook.imagepipeline.cache.StagingArea;

import app.cachedata.EntryData;
import app.cachekey.EntryKey;

/** Fresco's staging area: images kept in memory until their disk write ends. */
public final class PendingEntries {
    public final StagingArea area = StagingArea.getInstance();

    public void discard(EntryKey key, EntryData data) {
        area.remove(key, data);
    }
}
