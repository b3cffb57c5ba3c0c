/*
 * Shows one web page under a top bar that holds a title and a back button. onCreate binds the
 * layout, reads the "url" and "title" intent extras, and builds a QMUIWebView in code with fixed
 * settings and a longer user agent. It then attaches the chrome and web view clients, places the
 * view in the layout's container, and loads the URL when one is given. Page progress reaches the
 * layout's progress bar through ProgressHandler, which outside code feeds by calling
 * sendProgressMessage; updateTitle changes the top bar text. Both methods read fields that only
 * onCreate sets, so they need it to have run first.
 */
package com.ralterix.android.humming.ui;

import browser.BrowserWebViewClient;
import browser.ProgressHandler;

import chrome.BrowserChromeClient;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import app.loadmore.ClickHandler;

import com.ralterix.android.humming.databinding.ActivitySimpleBrowserBinding;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleBrowserActivity extends BaseActivity {
    /**
     * Set once in onCreate after every required child view is found; until then each read below
     * throws UninitializedPropertyAccessException.
     */
    public ActivitySimpleBrowserBinding binding;
    public QMUIWebView webView;
    /**
     * Holds the last non-empty title passed to updateTitle, but onCreate first stores the raw
     * extra here, so it is null when no "title" extra was sent.
     */
    public String title;
    public ProgressHandler progressHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the root only joins the window at
        // setContentView below.
        View root = getLayoutInflater().inflate(2131427365, null, false);
        // Binds the layout by hand; the id of the first missing child is reported below.
        int missingId = 2131231747;
        QMUITopBarLayout topBar = (QMUITopBarLayout) ViewBindings.findChildViewById(root, 2131231747);
        if (topBar != null) {
            missingId = 2131231783;
            QMUILoadingView loading = (QMUILoadingView) ViewBindings.findChildViewById(root, 2131231783);
            if (loading != null) {
                missingId = 2131231926;
                ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(root, 2131231926);
                if (bar != null) {
                    missingId = 2131232248;
                    QMUIWebViewContainer container = (QMUIWebViewContainer) ViewBindings.findChildViewById(root,
                            2131232248);
                    if (container != null) {
                        QMUIConstraintLayout rootLayout = (QMUIConstraintLayout) root;
                        // Reached only when all four children exist; any null falls through to the
                        // exception at the end with the id recorded last.
                        this.binding = new ActivitySimpleBrowserBinding(rootLayout, topBar, loading, bar, container);
                        setContentView(rootLayout);
                        // A missing "url" extra becomes the empty string, which makes the length
                        // check further down skip loading.
                        String str = getIntent().getStringExtra("url");
                        if (str == null) {
                            str = "";
                        }
                        String intentTitle = getIntent().getStringExtra("title");
                        this.title = intentTitle;
                        // updateTitle ignores null or empty, so the top bar keeps its layout title
                        // when no extra was passed.
                        updateTitle(intentTitle);
                        ActivitySimpleBrowserBinding activitySimpleBrowserBinding = this.binding;
                        if (activitySimpleBrowserBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ProgressBar progressBar = activitySimpleBrowserBinding.progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        // Built before any page loads so that sendProgressMessage has a handler as
                        // soon as the clients start reporting.
                        this.progressHandler = new ProgressHandler(progressBar);
                        // Created in code with the platform web view style rather than from the
                        // layout; the container added below decides where it sits.
                        QMUIWebView browserWebView = new QMUIWebView(this, null, android.R.attr.webViewStyle);
                        // Takes these three interface names off the view, so page scripts cannot
                        // reach objects under those names.
                        browserWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                        browserWebView.removeJavascriptInterface("accessibility");
                        browserWebView.removeJavascriptInterface("accessibilityTraversal");
                        this.webView = browserWebView;
                        WebSettings settings = browserWebView.getSettings();
                        Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
                        settings.setJavaScriptEnabled(true);
                        settings.setSupportZoom(true);
                        settings.setBuiltInZoomControls(true);
                        settings.setDefaultTextEncodingName("UTF-8");
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        settings.setDomStorageEnabled(true);
                        // LOAD_NO_CACHE makes the view fetch every resource from the network
                        // instead of serving it from the cache.
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // A fixed text zoom of 100 keeps page text at its own size, whatever font
                        // scale the system uses.
                        settings.setTextZoom(100);
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        StringBuilder builder = new StringBuilder();
                        // The size string reads "width x height" in pixels, for example "1080x" at
                        // this point and "1080x2340" after the height is appended.
                        StringBuilder sizeBuilder = builder.append(getResources().getDisplayMetrics().widthPixels)
                                .append('x');
                        int heightPixels = getResources().getDisplayMetrics().heightPixels;
                        // With the fullscreen gesture navigation bar forced on, the nav bar height is added to the screen height.
                        if (QMUIDeviceHelper.isXiaomi()
                                && Settings.Global.getInt(getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                            int identifier = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                            // getIdentifier returns 0 when the dimen is not found, and then
                            // nothing is added. For example, with a height of 2340 and a 130 px
                            // bar the size becomes "1080x2470".
                            heightPixels += identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
                        }
                        String windowSize = sizeBuilder.append(heightPixels).toString();
                        // Builds a token such as "…/<version> (Android; 33; Screen/1080x2470;
                        // Scale/2.75)" from the app version, the SDK level, the size string and
                        // the display density.
                        String browserUa = "Warbler/" + com.ralterix.android.humming.ui.mine.MineFragment.versionName(this) + " (Android; " + Build.VERSION.SDK_INT + "; Screen/" + windowSize
                                + "; Scale/" + getResources().getDisplayMetrics().density + ")";
                        String currentUa = browserWebView.getSettings().getUserAgentString();
                        Intrinsics.checkNotNullExpressionValue(currentUa, "getUserAgentString(...)");
                        // The token is appended only when the current agent does not already
                        // contain it, so the same text is never added twice.
                        if (!currentUa.contains(browserUa)) {
                            browserWebView.getSettings().setUserAgentString(currentUa + " " + browserUa);
                        }
                        browserWebView.setWebChromeClient(new BrowserChromeClient(this, 2));
                        QMUIWebView browserWebView2 = this.webView;
                        if (browserWebView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                        browserWebView2.setWebViewClient(new BrowserWebViewClient(this));
                        QMUIWebView browserWebView3 = this.webView;
                        if (browserWebView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                        // FOCUS_DOWN gives the web view input focus, so keys and the soft keyboard
                        // go to the page.
                        browserWebView3.requestFocus(View.FOCUS_DOWN);
                        ActivitySimpleBrowserBinding activitySimpleBrowserBinding2 = this.binding;
                        if (activitySimpleBrowserBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        QMUIWebView browserWebView4 = this.webView;
                        if (browserWebView4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                        QMUIWebViewContainer qMUIWebViewContainer = activitySimpleBrowserBinding2.webContainer;
                        // The web view dispatches no safe-area insets itself; the container does.
                        qMUIWebViewContainer.addWebView(browserWebView4, false);
                        ActivitySimpleBrowserBinding activitySimpleBrowserBinding7 = this.binding;
                        if (activitySimpleBrowserBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        QMUIAlphaImageButton addLeftImageButton = activitySimpleBrowserBinding7.topbar.addLeftBackImageButton();
                        addLeftImageButton.setOnClickListener(new ClickHandler(this, 4));
                        // With an empty URL nothing is loaded, but the loading view below is still
                        // made visible.
                        if (str.length() > 0) {
                            QMUIWebView browserWebView5 = this.webView;
                            if (browserWebView5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("webView");
                                throw null;
                            }
                            browserWebView5.loadUrl(str);
                        }
                        ActivitySimpleBrowserBinding activitySimpleBrowserBinding8 = this.binding;
                        if (activitySimpleBrowserBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View loadingView = activitySimpleBrowserBinding8.loadingView;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
                        // The loading view is shown until BrowserWebViewClient sees the page finish.
                        loadingView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full "package:type/entry" name for the
        // message; the failure is raised as a NullPointerException.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void updateTitle(String title) {
        // Null or empty titles return early and leave both the field and the top bar unchanged.
        if (title == null || title.length() == 0) {
            return;
        }
        this.title = title;
        ActivitySimpleBrowserBinding activitySimpleBrowserBinding = this.binding;
        if (activitySimpleBrowserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Needs binding, so calling this before onCreate has bound the layout throws.
        activitySimpleBrowserBinding.topbar.setTitle(title);
    }

    @Override
    public void onDestroy() {
        if (this.binding != null) {
            // Checked because onCreate may throw before binding is set; teardown goes to the
            // container the web view was added to.
            this.binding.webContainer.destroy();
        }
        super.onDestroy();
    }

    /**
     * Static and given the activity as an argument. It takes a pooled Message whose target is the
     * progress handler and fills in what, arg1 and arg2. The handler then receives it on its own
     * looper, later and not during this call.
     */
    public static final void sendProgressMessage(SimpleBrowserActivity activity, int what, int arg1, int arg2) {
        ProgressHandler progressHandler = activity.progressHandler;
        if (progressHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressHandler");
            throw null;
        }
        Message message = Message.obtain(progressHandler);
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        ProgressHandler progressHandler2 = activity.progressHandler;
        if (progressHandler2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressHandler");
            throw null;
        }
        // sendMessage only queues the message; the handler runs when its looper reaches it.
        progressHandler2.sendMessage(message);
    }
}
