package app.intent;

import android.content.Context;

/**
 * State of one pay flow passed between activities through IntentHolders.
 */
public final class Holder {
    public boolean activityCreated;
    public boolean abandoned;
    public Context context;
}
