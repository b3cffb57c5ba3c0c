// Stand-in for the OAID id-service SDK's shared state flags.
package support;

public final class SdkState {
    public static boolean supported;
    public static boolean initialized;
}
