// Stand-in for Coil's MemoryCache.Builder: a = max size percent, b = strong references, c_3 = weak references.
package n;

import android.app.ActivityManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b {
    public double a;
    public boolean b = true;
    public boolean c_3 = true;

    public b(Context context) {
        double percent = 0.2;
        try {
            if (ContextCompat.getSystemService(context, ActivityManager.class).isLowRamDevice()) {
                percent = 0.15;
            }
        } catch (Exception ignored) {
        }
        a = percent;
    }
}
