/*
 * Relays the render results of a FeedRenderer's feed ad back to that renderer, which owns the
 * context reference, the ad and the feedView slot filled here.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

/**
 * 渲染回调适配器
 */
public final class FeedRenderCallback implements KsFeedAd.AdRenderListener {

    public final FeedRenderer owner;

    public FeedRenderCallback(FeedRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void onAdRenderFailed(int code, String msg) {
        owner.notifyRenderFail(null, code, msg);
    }

    @Override
    public void onAdRenderSuccess(View view) {
        FeedRenderer r = owner;
        // 优先用保存的 context，取不到时用 view 的 context
        Context ctx = (Context) r.contextRef.get();
        if (ctx == null && view != null) {
            ctx = view.getContext();
        }
        // 渲染成功后获取 feed view
        KsFeedAd ad = r.ksAd;
        // Without an ad or a context, feedView is left as it was, yet success is still reported.
        if (ad != null && ctx != null) {
            r.feedView = ad.getFeedView(ctx);
        }
        // 通知渲染成功
        r.notifyRenderSuccess(-1, -2);
    }
}
