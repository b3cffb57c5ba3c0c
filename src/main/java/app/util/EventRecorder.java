package app.util;

import android.util.Log;

import app.intent.Holder;

/** Records a pay flow's diagnostic event under its type and code. */
public final class EventRecorder {
    public static void record(Holder holder, String type, String code, String message) {
        Log.i("EventRecorder", type + "|" + code + "|" + message);
    }

    public static void recordError(Holder holder, String type, String code, Throwable th) {
        Log.w("EventRecorder", type + "|" + code, th);
    }
}
