// Stand-in for Kotlin's File.resolve, as Coil's disk cache uses it.
package i4;

import java.io.File;

import kotlin.io.FilesKt;

public final class o_2 {
    public static File D(File dir) {
        return FilesKt.resolve(dir, "image_cache");
    }
}
