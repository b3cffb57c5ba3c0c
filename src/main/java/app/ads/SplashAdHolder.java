package app.ads;

import android.view.View;
import android.view.ViewGroup;

/** Holds a loaded splash ad's view (Kuaishou; GDT's holder is the same) and shows it in a container. */
public class SplashAdHolder {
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
