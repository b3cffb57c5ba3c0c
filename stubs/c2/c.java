// Stand-in for Fresco's BaseProducerContext, with its request, id, caller context and prefetch flag as fields.
package c2;

import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerContextCallbacks;
import com.facebook.imagepipeline.producers.SettableProducerContext;

import java.util.List;

public class c extends SettableProducerContext {
    public final d2.c a;
    public final String b;
    public final Object d;
    public boolean f;

    public c(d2.c request, ProducerContext context) {
        super(request, context);
        a = request;
        b = context.getId();
        d = context.getCallerContext();
        f = context.isPrefetch();
    }

    /** cancel */
    public void e() {
        cancel();
    }

    @Override
    public synchronized List<ProducerContextCallbacks> setIsPrefetchNoCallbacks(boolean isPrefetch) {
        f = isPrefetch;
        return super.setIsPrefetchNoCallbacks(isPrefetch);
    }
}
