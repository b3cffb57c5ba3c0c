package app.cachedata;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;

/** Fresco encoded image bytes waiting for the disk cache. */
public class EntryData extends EncodedImage {
    public EntryData(CloseableReference<PooledByteBuffer> bytes) {
        super(bytes);
    }

    public static void release(EntryData data) {
        EncodedImage.closeSafely(data);
    }
}
