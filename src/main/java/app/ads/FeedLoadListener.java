/*
 * Takes the result of a KsLoadManager feed-ad load and hands it to the owning FeedLoader. SDK
 * errors and empty results go to the loader's notifier as failures. Otherwise the first non-null
 * ad is wrapped in a FeedAdAdapter built from the loader's slot and params, and that adapter is
 * started.
 */
package app.ads;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import app.gdt.nativead.MainThreadRunner;

import java.util.List;

/**
 * 快手 FeedAdListener 包装类
 */
public final class FeedLoadListener implements KsLoadManager.FeedAdListener {
    public final FeedLoader owner;
    public FeedLoadListener(FeedLoader owner) { this.owner = owner; }

    @Override
    public void onError(int code, String msg) {
        owner.notifier.notifyAdFailed(code, msg);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> list) {
        FeedLoader fl = owner;
        if (list == null || list.isEmpty()) {
            fl.notifier.notifyAdFailed(80001, "load成功，list为空");
            return;
        }
        // 取第一个非空广告
        KsFeedAd ksFeedAd = null;
        for (KsFeedAd ad : list) {
            if (ad != null) {
                ksFeedAd = ad;
                break;
            }
        }
        // A list whose entries are all null returns here without any success or failure notice.
        if (ksFeedAd == null) {
            return;
        }

        FeedAdAdapter adapter = new FeedAdAdapter(fl, ksFeedAd, fl.slot, fl.params);
        if (fl.useMainThread) {
            MainThreadRunner.post(adapter::start);
        } else {
            adapter.start();
        }
    }
}
