// Stand-in for Fresco's MultiplexProducer: one Multiplexer (I_2) per key over one input producer.
package c2;

import java.util.HashMap;
import java.util.Map;

public class J_2 {
    public final Map<Object, I_2> a = new HashMap<>();
    public final e_2 b;

    public J_2(e_2 input) {
        b = input;
    }

    /** removeMultiplexer */
    public static void b(J_2 producer, Object key, I_2 multiplexer) {
        synchronized (producer) {
            if (producer.a.get(key) == multiplexer) {
                producer.a.remove(key);
            }
        }
    }
}
