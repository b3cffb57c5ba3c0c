/*
 * Builds an array indexed by Proxy.Type ordinal in which DIRECT maps to 1 and every other type
 * stays 0, for use by switch statements.
 */
package app.proxy;

import java.net.Proxy;

// Switch table for Proxy.Type
public abstract class ProxyTypeMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] map = new int[Proxy.Type.values().length];
        try {
            map[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = map;
    }
}
