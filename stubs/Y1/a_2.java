// Stand-in for Fresco's ForwardingRequestListener under its short method names.
package Y1;

import com.facebook.imagepipeline.listener.ForwardingRequestListener;
import com.facebook.imagepipeline.listener.RequestListener;

public class a_2 extends ForwardingRequestListener implements b {
    public a_2(RequestListener... listeners) {
        super(listeners);
    }

    public void h(d2.c request, Object callerContext, String requestId, boolean isPrefetch) {
        onRequestStart(request, callerContext, requestId, isPrefetch);
    }

    public void f(String requestId) {
        onRequestCancellation(requestId);
    }

    public void g(d2.c request, String requestId, Throwable error, boolean isPrefetch) {
        onRequestFailure(request, requestId, error, isPrefetch);
    }

    public void i(d2.c request, String requestId, boolean isPrefetch) {
        onRequestSuccess(request, requestId, isPrefetch);
    }
}
