// Stand-in for the ACRCloud SDK's device login: the config whose access key it sends, and the login URL.
package recognition;

import com.acrcloud.rec.ACRCloudConfig;

public final class DeviceLogin {
    public final ACRCloudConfig config;
    public final String url;

    public DeviceLogin(ACRCloudConfig config, String url) {
        this.config = config;
        this.url = url;
    }
}
