package app.ads;

import android.view.View;
import android.view.ViewGroup;

/** Holds the loaded Kuaishou splash ad's view and shows it in a container. */
public final class KsContainerAdLoader {
    public View splashView;

    public final void showAd(ViewGroup container) {
        if (splashView == null || container == null) {
            return;
        }
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.removeAllViews();
        container.addView(splashView);
    }
}
