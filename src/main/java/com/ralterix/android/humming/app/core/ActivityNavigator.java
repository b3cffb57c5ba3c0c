package com.ralterix.android.humming.app.core;

import android.app.Activity;

import app.market.MarketUtils;
import app.privacy.PrivacyTextBuilder;

/** The VIP screen's top-right button: shows the service agreement in the in-app browser. */
public final class ActivityNavigator {
    public static void navigate(Activity activity) {
        MarketUtils.openInBrowser(activity, new PrivacyTextBuilder().serviceUrl, "服务协议");
    }
}
