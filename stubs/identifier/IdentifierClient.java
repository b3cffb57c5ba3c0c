// Stand-in for the vivo device-id SDK client: counts id requests per kind, uploaded as statistics.
package identifier;

import android.content.Context;

import idstore.IdentifierDatabase;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdentifierClient {
    public static int oaidRequestCount;
    public static int oaidSuccessCount;
    public static int oaidFailCount;
    public static int oaidEmptyCount;
    public static int vaidRequestCount;
    public static int vaidSuccessCount;
    public static int vaidFailCount;
    public static int vaidEmptyCount;
    public static int aaidRequestCount;
    public static int aaidSuccessCount;
    public static int aaidFailCount;
    public static int aaidEmptyCount;
    public static IdentifierDatabase database;

    public final String packageName;

    public IdentifierClient(Context context) {
        packageName = context.getPackageName();
        database = new IdentifierDatabase(context.getApplicationContext());
    }

    /** One id kind's counts as a JSON object string. */
    public static String buildStatistics(IdentifierClient client, int request, int success, int fail, int empty) {
        try {
            return new JSONObject().put("package", client.packageName).put("request", request)
                    .put("success", success).put("fail", fail).put("empty", empty).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
