// Stand-in for the GDT native ad loader: answers at once with one plain ad, no network.
package com.qq.e.ads.nativ;

import android.content.Context;

import java.util.Collections;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData()));
    }
}
