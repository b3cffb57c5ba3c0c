package app.gdt.nativead;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * Video events of a unified ad; the mediation host reads none of them here.
 */
public final class NoOpMediaListener implements NativeADMediaListener {
    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onVideoError(AdError error) {
    }
}
