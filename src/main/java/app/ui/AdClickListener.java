/*
 * Captures an owner and two arguments at construction and, on click, casts them according to
 * caseId and acts on them. With caseId 2 the owner is a LocalRewardActivity and the arguments are
 * two strings handed to ActivityHelper.open. With any other value the owner is an AdLoader and the
 * arguments are a RenderCallback and an AdItem; these are wrapped in an AdInvoker and passed to
 * ThreadHelper.run with the loader's host. The casts fail with ClassCastException if the captured
 * objects don't match the chosen case.
 */
package app.ui;

import adsdk.AdItem;
import adsdk.AdLoader;

import ads.AdInvoker;
import ads.RenderCallback;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.ralterix.android.ad.activity.LocalRewardActivity;

import helper.ActivityHelper;

import threading.ThreadHelper;

public final class AdClickListener implements View.OnClickListener {
    // Selects which of the captured actions runs on click.
    public final int caseId;
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    public AdClickListener(int caseId, Object owner, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object target = this.owner;
        switch (this.caseId) {
            default:
                AdLoader loader = (AdLoader) target;
                RenderCallback renderCallback = (RenderCallback) first;
                AdItem ad = (AdItem) second;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(renderCallback, "$renderCallback");
                Intrinsics.checkNotNullParameter(ad, "$ad");
                ThreadHelper.run(loader.host, new AdInvoker(1, loader, renderCallback, ad));
                return;
            case 2:
                LocalRewardActivity activity = (LocalRewardActivity) target;
                String adCode = (String) first;
                String adMediaCode = (String) second;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Null codes are replaced with empty strings, so open never receives null.
                ActivityHelper.open(activity, adCode == null ? "" : adCode, adMediaCode == null ? "" : adMediaCode);
                return;
        }
    }
}
