package app.gdt.nativead;

import android.content.Context;

import app.ads.AdsTaskRunner;

/** Told when a GDT ad task has run (same as AdsTaskRunner). */
public final class TaskRunner {
    public static void onRunComplete(Context context, String taskName) {
        AdsTaskRunner.onRunComplete(context, taskName);
    }

    public static void finish(Context context, String taskName) {
        AdsTaskRunner.onRunComplete(context, taskName);
    }
}
