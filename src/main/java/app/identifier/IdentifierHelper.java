/*
 * Looks up a device-identifier provider class by reflection once, when this class loads, and keeps
 * its instance and its getOAID method in static fields. The getUDID, getVAID and getAAID lookups
 * only confirm that those methods exist. If any step throws, the error is logged and fields not
 * yet assigned stay null.
 */
package app.identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class IdentifierHelper {
    public static Class providerClass;
    public static Object providerInstance;
    public static Method getOaidMethod;

    static {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            providerClass.getMethod("getUDID", Context.class);
            getOaidMethod = providerClass.getMethod("getOAID", Context.class);
            providerClass.getMethod("getVAID", Context.class);
            providerClass.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }
    }
}
