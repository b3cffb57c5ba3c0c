// Stand-in for a Kuaishou splash ad: its view is a plain FrameLayout.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
    }

    public SplashScreenAdInteractionListener interactionListener;

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        interactionListener = listener;
        return new FrameLayout(context);
    }
}
