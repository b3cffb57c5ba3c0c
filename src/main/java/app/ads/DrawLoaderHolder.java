/*
 * Mutable box that hands a draw loader to the draw-ad listener.
 */
package app.ads;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;

public final class DrawLoaderHolder {
    public KsDrawLoader drawLoader;
}
