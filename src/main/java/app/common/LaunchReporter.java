package app.common;

import android.app.Activity;

import app.intent.Holder;
import app.util.EventRecorder;

/** Records which activity a pay-scheme launch failed from. */
public final class LaunchReporter {
    public static void report(Activity activity, Holder holder, String code) {
        EventRecorder.record(holder, "biz", code, activity == null ? "null" : activity.getClass().getName());
    }
}
