// Stand-in for Fresco's Producer, wrapping a real one.
package c2;

import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 {
    private final Producer producer;

    public e_2(Producer<?> producer) {
        this.producer = producer;
    }

    /** produceResults */
    public void a(Consumer<?> consumer, ProducerContext context) {
        producer.produceResults(consumer, context);
    }
}
