package app.ads;

import android.content.Context;

import timber.log.Timber;

/** Told when an ad task has run. */
public final class AdTaskLog {
    public static void onRunComplete(Context context, String taskName) {
        Timber.d("ad task done: %s", taskName);
    }
}
