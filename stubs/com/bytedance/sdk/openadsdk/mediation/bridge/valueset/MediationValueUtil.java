// Stand-in for the mediation SDK's default value of a result type.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public final class MediationValueUtil {
    public static Object checkClassType(Class cls) {
        if (cls == Boolean.class || cls == boolean.class) return false;
        if (cls == Integer.class || cls == int.class) return 0;
        if (cls == Long.class || cls == long.class) return 0L;
        if (cls == Double.class || cls == double.class) return 0d;
        return null;
    }
}
