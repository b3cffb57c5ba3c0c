// Stand-in for Coil's utils: a = DEFAULT_BITMAP_CONFIG, b = safeCacheDir.
package t;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.File;

public final class c {
    public static final Bitmap.Config a =
            Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;

    public static File b(Context context) {
        File dir = context.getCacheDir();
        if (dir == null) {
            throw new IllegalStateException("cacheDir == null");
        }
        dir.mkdirs();
        return dir;
    }
}
