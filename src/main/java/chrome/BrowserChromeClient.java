package chrome;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralterix.android.humming.ui.SimpleBrowserActivity;

/** Passes the page's progress and title to the browser screen. */
public final class BrowserChromeClient extends WebChromeClient {
    public final SimpleBrowserActivity activity;
    public final int what;

    public BrowserChromeClient(SimpleBrowserActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        SimpleBrowserActivity.sendProgressMessage(activity, what, newProgress, 0);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The title passed by the caller wins; the page's own title fills in when there was none.
        if (activity.title == null || activity.title.length() == 0) {
            activity.updateTitle(title);
        }
    }
}
