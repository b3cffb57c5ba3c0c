// Stand-in for Coil's ImageLoader.Builder: only the application context is read.
package app.image;

import android.content.Context;

public final class ImageLoaderBuilder {
    public final Context context;

    public ImageLoaderBuilder(Context context) {
        this.context = context.getApplicationContext();
    }
}
