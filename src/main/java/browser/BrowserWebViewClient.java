/*
 * Reacts to a finished page load in the in-app browser by hiding the activity's loading view and
 * reporting a progress of 100 through the activity's progress message.
 */
package browser;

import android.view.View;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import com.ralterix.android.humming.ui.SimpleBrowserActivity;

/** Hides the browser's loading view once the page has loaded. */
public final class BrowserWebViewClient extends QMUIWebViewClient {
    public final SimpleBrowserActivity activity;

    public BrowserWebViewClient(SimpleBrowserActivity activity) {
        super(false, true);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The binding can be null when the callback arrives, so the view is only touched when it
        // exists.
        if (activity.binding != null) {
            activity.binding.loadingView.setVisibility(View.GONE);
        }
        SimpleBrowserActivity.sendProgressMessage(activity, 0, 100, 0);
    }
}
