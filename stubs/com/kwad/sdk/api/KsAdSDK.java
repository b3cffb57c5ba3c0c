// Stand-in for the Kuaishou ad SDK entry: no load manager until the host sets one.
package com.kwad.sdk.api;

public final class KsAdSDK {
    public static KsLoadManager loadManager;

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
