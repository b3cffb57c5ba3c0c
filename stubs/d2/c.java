// Stand-in for Fresco's ImageRequest.
package d2;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class c extends ImageRequest {
    public c(ImageRequestBuilder builder) {
        super(builder);
    }
}
