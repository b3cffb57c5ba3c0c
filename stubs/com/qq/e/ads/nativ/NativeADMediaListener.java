// Stand-in for the GDT SDK's native video listener.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADMediaListener {
    void onVideoStart();

    void onVideoCompleted();

    void onVideoError(AdError error);
}
