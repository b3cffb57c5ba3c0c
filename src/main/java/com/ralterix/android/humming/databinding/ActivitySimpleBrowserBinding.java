/*
 * Holds the in-app browser's views in final fields: top bar, loading view, progress bar and web
 * view container. The constructor only stores them, so the caller must pass them in parameter
 * order.
 */
package com.ralterix.android.humming.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

/** Binding for the in-app browser (layout 2131427365); SimpleBrowserActivity finds the views. */
public final class ActivitySimpleBrowserBinding implements ViewBinding {
    public final QMUIConstraintLayout rootView;
    public final QMUITopBarLayout topbar;
    /**
     * BrowserWebViewClient sets this view to GONE when a page finishes loading.
     */
    public final QMUILoadingView loadingView;
    /**
     * A plain ProgressBar, of the type ProgressHandler updates from message arg1.
     */
    public final ProgressBar progressBar;
    public final QMUIWebViewContainer webContainer;

    public ActivitySimpleBrowserBinding(QMUIConstraintLayout rootView, QMUITopBarLayout topbar,
            QMUILoadingView loadingView, ProgressBar progressBar, QMUIWebViewContainer webContainer) {
        this.rootView = rootView;
        this.topbar = topbar;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.webContainer = webContainer;
    }

    /**
     * Returns the QMUIConstraintLayout root, typed as View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
