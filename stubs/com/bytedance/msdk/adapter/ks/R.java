// Stand-in for the Kuaishou adapter library's resources (no such drawable here: decoding it gives null).
package com.bytedance.msdk.adapter.ks;

public final class R {
    public static final class drawable {
        public static final int tt_ks_logo = 0x7e020001;
    }
}
