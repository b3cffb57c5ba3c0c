/*
 * Shared lenient Gson that skips inner classes and formats dates as year-month-day
 * hours:minutes:seconds.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonHolder {
    public static final Gson gson = new GsonBuilder().disableInnerClassSerialization().setDateFormat("yyyy-MM-dd HH:mm:ss").setLenient().create();
}
