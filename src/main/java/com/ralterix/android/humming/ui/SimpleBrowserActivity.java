package com.ralterix.android.humming.ui;

import app.util.a_2;

import text.TextUtil;

import bridge.WebBridge;

import display.Dimens;
import display.FeatureFlags;
import display.IWrapperHost;
import display.InsetsConfig;
import display.NativeVideoAdWrapper;

import browser.BrowserWebViewClient;
import browser.ProgressHandler;

import chrome.BrowserChromeClient;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

import app.loadmore.ClickHandler;

import web.BrowserWebView;

import com.bumptech.glide.f_2;
import com.ralterix.android.humming.databinding.ActivitySimpleBrowserBinding;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

import widget.TitleView;

import skin.SkinConfig;

import topbar.TopBar;

import webview.BaseWebView;
import webview.SafeAreaListener;

import util.ThemeUtil;

import java.util.ArrayList;

/**
 * Screen that shows one URL from the "url" intent extra in a web view, with a back button and an
 * optional "title" extra in the top bar. Both extras may be absent.
 */
public final class SimpleBrowserActivity extends BaseActivity {
    public ActivitySimpleBrowserBinding binding;
    public BrowserWebView webView;
    public String title;
    public ProgressHandler progressHandler;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                        this.binding = new ActivitySimpleBrowserBinding(rootLayout, topBar, loading, bar, container);
                        setContentView(rootLayout);
                        // A missing url extra becomes the empty string, which skips loadUrl below
                        // but still shows the loading view.
                        String str = getIntent().getStringExtra("url");
                        if (str == null) {
                            str = "";
                        }
                        // Stored even when null or empty. In that case updateTitle returns early
                        // and leaves the top bar without a title.
                        String intentTitle = getIntent().getStringExtra("title");
                        this.title = intentTitle;
                        updateTitle(intentTitle);
                        ActivitySimpleBrowserBinding activitySimpleBrowserBinding = this.binding;
                        // binding was assigned a few lines above, so this guard cannot fire here.
                        // The same holds for the later binding and webView guards in this method.
                        if (activitySimpleBrowserBinding == null) {
                            a_2.z("binding");
                            throw null;
                        }
                        ProgressBar progressBar = activitySimpleBrowserBinding.progressBar;
                        a_2.j(progressBar, "progressBar");
                        // The handler must exist before any caller of sendProgressMessage runs,
                        // because that method fails while this field is still null.
                        this.progressHandler = new ProgressHandler(progressBar);
                        BrowserWebView browserWebView = new BrowserWebView(this, null, 16842885);
                        browserWebView.dispatchInsets = false;
                        browserWebView.listeners = new ArrayList<>();
                        // These names are dropped from the page's script scope before JavaScript
                        // is enabled further down.
                        browserWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                        browserWebView.removeJavascriptInterface("accessibility");
                        browserWebView.removeJavascriptInterface("accessibilityTraversal");
                        this.webView = browserWebView;
                        int insetMask = WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout();
                        WebBridge webBridge = new WebBridge(browserWebView);
                        NativeVideoAdWrapper.attach(browserWebView, new InsetsConfig(false, insetMask, webBridge), true);
                        WebSettings settings = browserWebView.getSettings();
                        a_2.j(settings, "getSettings(...)");
                        settings.setJavaScriptEnabled(true);
                        settings.setSupportZoom(true);
                        settings.setBuiltInZoomControls(true);
                        settings.setDefaultTextEncodingName("UTF-8");
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        settings.setDomStorageEnabled(true);
                        settings.setCacheMode(2);
                        settings.setTextZoom(100);
                        settings.setMixedContentMode(2);
                        // The suffix records screen size and density. For example, 1080 by 2340
                        // pixels at density 2.75 gives "Screen/1080x2340; Scale/2.75".
                        StringBuilder builder = new StringBuilder();
                        int defaultValue = Dimens.defaultValue;
                        StringBuilder sizeBuilder = builder.append(getResources().getDisplayMetrics().widthPixels)
                                .append('x');
                        int heightPixels = getResources().getDisplayMetrics().heightPixels;
                        // With the fullscreen gesture navigation bar forced on, the nav bar height is added to the screen height.
                        if ((Boolean) FeatureFlags.immersiveFlag.invoke()
                                && Settings.Global.getInt(getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                            int identifier = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                            heightPixels += identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1;
                        }
                        // With a 126 pixel navigation bar, the height part above becomes 2466
                        // instead of 2340.
                        String windowSize = sizeBuilder.append(heightPixels).toString();
                        String browserUa = "Warbler/" + a_2.p(this) + " (Android; " + Build.VERSION.SDK_INT + "; Screen/" + windowSize
                                + "; Scale/" + getResources().getDisplayMetrics().density + ")";
                        String currentUa = browserWebView.getSettings().getUserAgentString();
                        a_2.j(currentUa, "getUserAgentString(...)");
                        // The suffix is appended only when it is absent, so the default agent text
                        // stays at the front and the suffix never appears twice.
                        if (!TextUtil.contains(currentUa, browserUa)) {
                            browserWebView.getSettings().setUserAgentString(currentUa + " " + browserUa);
                        }
                        browserWebView.setWebChromeClient(new BrowserChromeClient(this, 2));
                        BrowserWebView browserWebView2 = this.webView;
                        if (browserWebView2 == null) {
                            a_2.z("webView");
                            throw null;
                        }
                        browserWebView2.setWebViewClient(new BrowserWebViewClient(this));
                        BrowserWebView browserWebView3 = this.webView;
                        if (browserWebView3 == null) {
                            a_2.z("webView");
                            throw null;
                        }
                        browserWebView3.requestFocus(View.FOCUS_DOWN);
                        ActivitySimpleBrowserBinding activitySimpleBrowserBinding2 = this.binding;
                        if (activitySimpleBrowserBinding2 == null) {
                            a_2.z("binding");
                            throw null;
                        }
                        BrowserWebView browserWebView4 = this.webView;
                        if (browserWebView4 == null) {
                            a_2.z("webView");
                            throw null;
                        }
                        QMUIWebViewContainer qMUIWebViewContainer = activitySimpleBrowserBinding2.webContainer;
                        // The web view is placed in the container first, because the listener
                        // registration and addView below both read it back from there.
                        qMUIWebViewContainer.c = browserWebView4;
                        // The web view dispatches no safe-area insets itself. The SafeAreaListener
                        // registered next reacts on the container's behalf instead.
                        browserWebView4.setNeedDispatchSafeAreaInset(false);
                        BaseWebView containerWebView = qMUIWebViewContainer.c;
                        SafeAreaListener safeAreaListener = new SafeAreaListener(qMUIWebViewContainer);
                        ArrayList listeners = containerWebView.listeners;
                        // The listener is added at most once, as judged by the list's equals
                        // check.
                        if (!listeners.contains(safeAreaListener)) {
                            listeners.add(safeAreaListener);
                        }
                        qMUIWebViewContainer.addView(qMUIWebViewContainer.c, qMUIWebViewContainer.getWebViewLayoutParams());
                        int mask = WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout();
                        IWrapperHost wrapperHost = NativeVideoAdWrapper.host;
                        NativeVideoAdWrapper.attach(qMUIWebViewContainer, new InsetsConfig(false, mask, wrapperHost), false);
                        ActivitySimpleBrowserBinding activitySimpleBrowserBinding7 = this.binding;
                        if (activitySimpleBrowserBinding7 == null) {
                            a_2.z("binding");
                            throw null;
                        }
                        TopBar leftTopBar = activitySimpleBrowserBinding7.topbar.c;
                        Context context = leftTopBar.getContext();
                        QMUIAlphaImageButton addLeftImageButton = new QMUIAlphaImageButton(context);
                        // The tint skin is created once and then shared by every left button of
                        // this top bar.
                        if (leftTopBar.leftButtonSkin == null) {
                            SkinConfig skinConfig = new SkinConfig();
                            skinConfig.values.put("tintColor", 2130904545);
                            leftTopBar.leftButtonSkin = skinConfig;
                        }
                        addLeftImageButton.setTag(2131231950, leftTopBar.leftButtonSkin);
                        addLeftImageButton.setBackgroundColor(0);
                        addLeftImageButton.setImageResource(2131165473);
                        int buttonHeight = leftTopBar.leftButtonHeight;
                        int buttonWidth = leftTopBar.leftButtonWidth;
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
                        // Centres the button vertically in the bar. A 56 pixel bar and a 40 pixel
                        // button give a margin of 8. A button taller than the bar gets 0 rather
                        // than a negative margin.
                        params.topMargin = Math.max(0, (leftTopBar.getTopBarHeight() - buttonHeight) / 2);
                        int leftLastViewId = leftTopBar.leftLastViewId;
                        // The first left button gets a rule against the parent. Later ones are
                        // placed relative to the previous left view.
                        if (leftLastViewId == -1) {
                            params.addRule(9);
                        } else {
                            params.addRule(1, leftLastViewId);
                        }
                        params.alignWithParent = true;
                        // This button becomes the anchor for the next left button, so its id and
                        // leftLastViewId must stay equal.
                        leftTopBar.leftLastViewId = 2131231070;
                        addLeftImageButton.setId(2131231070);
                        leftTopBar.leftViews.add(addLeftImageButton);
                        leftTopBar.addView(addLeftImageButton, params);
                        addLeftImageButton.setOnClickListener(new ClickHandler(this, 4));
                        // Nothing is loaded for an empty url. The page stays blank while the
                        // loading view remains visible.
                        if (str.length() > 0) {
                            BrowserWebView browserWebView5 = this.webView;
                            if (browserWebView5 == null) {
                                a_2.z("webView");
                                throw null;
                            }
                            browserWebView5.loadUrl(str);
                        }
                        ActivitySimpleBrowserBinding activitySimpleBrowserBinding8 = this.binding;
                        if (activitySimpleBrowserBinding8 == null) {
                            a_2.z("binding");
                            throw null;
                        }
                        View loadingView = activitySimpleBrowserBinding8.loadingView;
                        a_2.j(loadingView, "loadingView");
                        // DEFAULT_FLAG is 0, the value of View.VISIBLE, so the loading view is
                        // shown. Nothing in this method hides it again.
                        loadingView.setVisibility(DEFAULT_FLAG);
                        return;
                    }
                }
            }
        }
        // Only reached when one of the lookups above returned null. The message names the id
        // recorded just before that lookup.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Shows a title in the top bar. Null or empty input is ignored, so the previous title and the
     * title field both stay as they were.
     */
    public final void updateTitle(String title) {
        if (title == null || title.length() == 0) {
            return;
        }
        this.title = title;
        ActivitySimpleBrowserBinding activitySimpleBrowserBinding = this.binding;
        if (activitySimpleBrowserBinding == null) {
            a_2.z("binding");
            throw null;
        }
        TopBar topBar = activitySimpleBrowserBinding.topbar.c;
        // Creates the centred title view on first use.
        if (topBar.titleView == null) {
            (topBar.titleView = new TitleView(topBar.getContext())).setGravity(17);
            topBar.titleView.setSingleLine(true);
            topBar.titleView.setEllipsize(topBar.titleEllipsize);
            topBar.titleView.setTypeface(topBar.titleTypeface);
            topBar.titleView.setTextColor(topBar.titleTextColor);
            SkinConfig skinConfig = new SkinConfig();
            skinConfig.values.put("textColor", 2130904549);
            topBar.titleView.setTag(2131231950, skinConfig);
            TitleView createdTitleView = topBar.titleView;
            if (createdTitleView != null) {
                createdTitleView.setTextSize(topBar.titleTextSize);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.gravity = topBar.titleGravity;
            // The container is added to the top bar only once and is reused by later title views.
            if (topBar.titleContainer == null) {
                (topBar.titleContainer = new LinearLayout(topBar.getContext())).setOrientation(1);
                topBar.titleContainer.setGravity(17);
                View titleContainer = topBar.titleContainer;
                int padding = topBar.titleContainerPadding;
                titleContainer.setPadding(padding, 0, padding, 0);
                topBar.addView(topBar.titleContainer,
                        new RelativeLayout.LayoutParams(-1, ThemeUtil.getAttrDimen(2130904608, topBar.getContext())));
            }
            // The title view is added with the wrap-content params and top-bar gravity built
            // above.
            topBar.titleContainer.addView(topBar.titleView, params);
        }
        // Every call, including the first, sets the text here. The view itself is created only
        // once.
        TitleView centerTextView = topBar.titleView;
        centerTextView.setText(title);
        if (f_2.k(title)) {
            centerTextView.setVisibility(View.GONE);
        } else {
            centerTextView.setVisibility(DEFAULT_FLAG);
        }
    }

    /**
     * Queues a progress message on the activity's handler. It fails if called before onCreate has
     * created progressHandler.
     */
    public static final void sendProgressMessage(SimpleBrowserActivity activity, int what, int arg1, int arg2) {
        ProgressHandler progressHandler = activity.progressHandler;
        if (progressHandler == null) {
            a_2.z("progressHandler");
            throw null;
        }
        // The obtained message already targets this handler. It is only filled in here and then
        // sent, never reused by this method.
        Message message = Message.obtain(progressHandler);
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        ProgressHandler progressHandler2 = activity.progressHandler;
        if (progressHandler2 == null) {
            a_2.z("progressHandler");
            throw null;
        }
        progressHandler2.sendMessage(message);
    }
}
