// Stand-in for Fresco's SettableProducerContext.
package c2;

import com.facebook.imagepipeline.producers.ProducerContext;

public class P_2 extends c {
    public P_2(d2.c request, ProducerContext context) {
        super(request, context);
    }
}
