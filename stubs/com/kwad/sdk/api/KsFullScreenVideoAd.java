// Stand-in for a Kuaishou full-screen video ad.
package com.kwad.sdk.api;

public class KsFullScreenVideoAd {
    public boolean isAdEnable() {
        return true;
    }
}
