// Stand-in for Fresco's RequestListener.
package Y1;

import com.facebook.imagepipeline.listener.RequestListener;

public interface b extends RequestListener {
}
