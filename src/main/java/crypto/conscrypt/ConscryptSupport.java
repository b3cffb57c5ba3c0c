/*
 * Reports whether the bundled Conscrypt library is at least version 2.1 and whether OkHttp's
 * Conscrypt platform is supported.
 */
package crypto.conscrypt;

import okhttp3.internal.platform.ConscryptPlatform;
import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {
    public static boolean isConscryptAtLeast2_1() {
        Conscrypt.Version version = Conscrypt.version();
        if (version == null) return false;
        // For example, 2.0 gives false, while 2.1 with any patch, 2.5 and 3.0 give true.
        return version.major() == 2 ? version.minor() == 1 ? version.patch() >= 0 : version.minor() > 1 : version.major() > 2;
    }

    public static boolean isConscryptEnabled() {
        return ConscryptPlatform.Companion.isSupported();
    }
}
