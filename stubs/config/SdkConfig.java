// Stand-in for the Alipay SDK's settings: failFast ends a pay flow whose activity never started.
package config;

public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    public boolean failFast;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }
}
