package ui;

import android.app.Activity;

/** Holds an activity for a task that later finishes it (AdTaskRunner kind 8). */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
