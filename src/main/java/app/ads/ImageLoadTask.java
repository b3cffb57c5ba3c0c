/*
 * Loads an image from a URL into the held ImageView through Glide, with the request scoped to that
 * view.
 */
package app.ads;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a view.
 */
public final class ImageLoadTask {
    public final ImageView imageView;

    public ImageLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void execute(String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
