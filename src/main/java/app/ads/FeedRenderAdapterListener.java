/*
 * Receives the render outcome of the feed ad held by a FeedAdAdapter and reports it through the
 * adapter's loader notifier, first storing the ad's feed view on the adapter when rendering
 * succeeds.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

/**
 * 快手信息流广告渲染回调
 */
public final class FeedRenderAdapterListener implements KsFeedAd.AdRenderListener {
    public final FeedAdAdapter owner;
    public FeedRenderAdapterListener(FeedAdAdapter owner) {this.owner = owner;}

    @Override
    public void onAdRenderFailed(int i, String s) {
        owner.loader.notifier.notifyAdFailed(i, s);
    }

    @Override
    public void onAdRenderSuccess(View view) {
        FeedAdAdapter fa = owner;
        // 获取上下文
        Context ctx = (Context) fa.loader.contextRef.get();
        // The stored context wins, and the rendered view's context is only a fallback.
        if (ctx == null && view != null) {
            ctx = view.getContext();
        }
        // 渲染成功后获取 feed view
        KsFeedAd ad = fa.ksAd;
        if (ad != null && ctx != null) {
            fa.feedView = ad.getFeedView(ctx);
        }
        fa.loader.notifier.notifyAdSuccess(fa, fa.mGMAd);
    }
}
