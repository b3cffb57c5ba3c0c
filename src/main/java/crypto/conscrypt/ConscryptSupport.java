package crypto.conscrypt;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {
    public static boolean isConscryptAtLeast2_1() {
        Conscrypt.Version version = Conscrypt.version();
        // Compares major, then minor, then patch. 2.0.5 gives false, while 2.1.0 and 3.0.0 give
        // true.
        return version.major() == 2 ? version.minor() == 1 ? version.patch() >= 0 : version.minor() > 1 : version.major() > 2;
    }

    public static boolean isConscryptEnabled() {
        // Returns the flag held by ConscryptAvailability.
        return ConscryptAvailability.supported;
    }
}
