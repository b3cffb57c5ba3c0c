// Stand-in for a Kuaishou draw ad: its view is a plain View.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd {
    public View getDrawView(Context context) {
        return new View(context);
    }
}
