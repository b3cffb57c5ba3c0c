package common;

import android.content.Context;

import app.ads.EntryStore;

/** Holds the process's store of reports waiting to be sent; callers lock on this class while reading it. */
public final class SdkState {
    private static EntryStore store;

    public static synchronized EntryStore getStore(Context context) {
        if (store == null) {
            store = new EntryStore();
        }
        return store;
    }
}
