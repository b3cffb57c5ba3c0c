// Stand-in for the Umeng analytics SDK: pre-init and init only record their arguments; nothing is reported.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static String appKey;
    public static String channel;

    public static boolean isInit;

    public static void init(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        isInit = true;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }
}
