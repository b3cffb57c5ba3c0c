// Stand-in for the vivo device-id SDK's access to the system id provider.
package idstore;

import android.content.Context;

public final class IdentifierDatabase {
    public final Context context;

    public IdentifierDatabase(Context context) {
        this.context = context;
    }
}
