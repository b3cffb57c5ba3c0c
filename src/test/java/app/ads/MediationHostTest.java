/*
 * Runs the mediation bridge under Robolectric. A native ad load must reach the Host listener, and
 * the loaded ad is then bound to views, given a win price and a loss reason, and destroyed through
 * numbered calls. The second test checks that a draw loader's failure reaches the listener.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.gdt.nativead.GdtUnifiedNativeAd;
import app.gdt.nativead.NativeLoadRequest;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class MediationHostTest {
    /**
     * Records whatever the loader reports, so the tests can read the ad, or the failure code and
     * message, afterwards.
     */
    static final class Host implements MediationAdLoaderImpl.Listener {
        Object ad;
        int code;
        String msg;

        public void onAdLoaded(Object ad) {
            this.ad = ad;
        }

        public void onAdFailed(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    static ValueSet values(Map<Integer, Object> map) {
        return new ValueSet() {
            // Casts the stored value to the requested type. An absent key gives null, and a value
            // of another type throws ClassCastException.
            public <T> T objectValue(int key, Class<T> cls) {
                return cls.cast(map.get(key));
            }
        };
    }

    @Test
    public void hostLoadsBindsBidsAndDestroysAnAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediationAdLoaderImpl loader = new MediationAdLoaderImpl();
        Host host = new Host();
        loader.listener = host;
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet();
        slot.adnId = "1001";
        new NativeLoadRequest(loader).load(slot, activity);
        // The test expects the listener to hold the ad as soon as load returns.
        GdtUnifiedNativeAd ad = (GdtUnifiedNativeAd) host.ad;
        NativeUnifiedADData data = ad.nativeAdData;

        FrameLayout box = new FrameLayout(activity);
        TextView title = new TextView(activity);
        box.addView(title);
        // The map holds the activity, the box, and a list containing the title view.
        Map<Integer, Object> bind = new HashMap<>();
        bind.put(20033, activity);
        bind.put(8067, box);
        bind.put(8068, new ArrayList<View>(Collections.singletonList(title)));
        ad.call(8159, values(bind), Void.class);
        // After binding, the box's first child is the container that is also stored as
        // boundContainer, and the title now sits inside it.
        assertTrue(box.getChildAt(0) instanceof NativeAdContainer);
        assertSame(box.getChildAt(0), data.boundContainer);
        assertSame(title, data.boundContainer.getChildAt(0));

        ad.cpm = 12.9;
        ad.call(8142, null, Void.class);
        // A cpm of 12.9 must arrive as a win price of 12, cut off rather than rounded up.
        assertEquals(12, data.winPrice);
        Map<String, Object> loss = Collections.singletonMap("bidding_lose_reason", MediationConstant.BiddingLossReason.LOW_PRICE);
        ad.call(8144, values(Collections.singletonMap(8006, loss)), Void.class);
        assertEquals(1, data.lossReason);

        ad.call(8109, null, Void.class);
        assertEquals(Boolean.TRUE, ad.call(8120, null, Boolean.class));
        // Destruction is checked only after the main looper runs its queued messages, so any work
        // posted to the main thread has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(data.destroyed);
    }

    @Test
    public void loadFailureReachesTheListener() {
        KsDrawLoader drawLoader = new KsDrawLoader();
        Host host = new Host();
        drawLoader.listener = host;
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet();
        slot.adnId = "2002";
        // The activity is built but never set up, and the test expects failure code 80001 with the
        // loader's message.
        new KsDrawAdLoader(drawLoader).loadAd(Robolectric.buildActivity(Activity.class).get(), slot);
        assertEquals(80001, host.code);
        assertEquals("loadManager is null can not load ads", host.msg);
    }
}
