// Stand-in for the OAID id-service SDK's manager: supported everywhere, one random id per process.
package oaid;

import android.content.Context;

import java.util.UUID;

public final class OaidManager {
    public static final OaidManager instance = new OaidManager();
    private final String id = UUID.randomUUID().toString();

    public boolean isSupported(Context context) {
        return true;
    }

    public String getId(Context context) {
        return id;
    }
}
