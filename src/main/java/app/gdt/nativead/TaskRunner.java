package app.gdt.nativead;

import android.content.Context;

import app.ads.AdTaskLog;

/** Told when a GDT ad task has run (same as AdTaskLog). */
public final class TaskRunner {
    public static void onRunComplete(Context context, String taskName) {
        AdTaskLog.onRunComplete(context, taskName);
    }

    public static void finish(Context context, String taskName) {
        AdTaskLog.onRunComplete(context, taskName);
    }
}
