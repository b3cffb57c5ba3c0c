// Stand-in for Fresco's EncodedImage.
package X1;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;

public class c extends EncodedImage {
    public c(CloseableReference<PooledByteBuffer> bytes) {
        super(bytes);
    }

    /** cloneOrNull */
    public static EncodedImage a(c image) {
        return EncodedImage.cloneOrNull(image);
    }
}
