// Stand-in for the Multiplexer of Fresco's MultiplexProducer: the consumers of one key share one input request.
package c2;

import android.util.Pair;

import app.pipeline.ForwardingCallback;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public final class I_2 {
    public final Object a;
    public final CopyOnWriteArraySet<Pair<b, c>> b_3 = new CopyOnWriteArraySet<>();
    public Closeable c;
    public float d;
    public P_2 e;
    public b f;
    public final J_2 g;

    public I_2(J_2 producer, Object key) {
        g = producer;
        a = key;
    }

    /** closeSafely */
    public static void a(Closeable value) {
        try {
            if (value != null) {
                value.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the input producer for the consumers still attached. */
    public void e() {
        ForwardingCallback consumer;
        P_2 context;
        synchronized (this) {
            // Already started returns quietly; Fresco's checks throw.
            if (f != null || e != null) {
                return;
            }
            if (b_3.isEmpty()) {
                J_2.b(g, a, this);
                return;
            }
            c first = b_3.iterator().next().second;
            // Copies the first consumer's context; Fresco builds one from all consumers' prefetch
            // and priority.
            e = context = new P_2(first.a, first);
            f = consumer = new ForwardingCallback(this);
        }
        g.b.a(consumer, context);
    }
}
