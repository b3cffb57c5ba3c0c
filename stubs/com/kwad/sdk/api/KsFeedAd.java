// Stand-in for a Kuaishou feed ad: renders at once, its view is a plain View.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd {
    public interface AdRenderListener {
        void onAdRenderFailed(int code, String msg);

        void onAdRenderSuccess(View view);
    }

    public void render(AdRenderListener listener) {
        listener.onAdRenderSuccess(null);
    }

    public View getFeedView(Context context) {
        return new View(context);
    }
}
