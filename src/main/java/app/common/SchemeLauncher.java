package app.common;

import android.app.Activity;

import app.intent.Holder;

/** One pay-scheme launch: the activity that starts it, the pay flow's state, and its result once known. */
public final class SchemeLauncher {
    public final Activity activity;
    public final Holder contextHolder;
    public volatile String result;

    public SchemeLauncher(Activity activity, Holder contextHolder) {
        this.activity = activity;
        this.contextHolder = contextHolder;
    }
}
