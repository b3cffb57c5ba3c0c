// Stand-in for Fresco's CloseableReference, wrapping the real one.
package B1;

import com.facebook.common.references.CloseableReference;

import java.io.Closeable;

public final class a_2 implements Closeable {
    public final CloseableReference<?> a;

    public a_2(CloseableReference<?> ref) {
        a = ref;
    }

    /** cloneOrNull */
    public static a_2 b(a_2 ref) {
        CloseableReference<?> copy = ref == null ? null : CloseableReference.cloneOrNull(ref.a);
        return copy == null ? null : new a_2(copy);
    }

    /** closeSafely */
    public static void d(a_2 ref) {
        if (ref != null) {
            ref.close();
        }
    }

    @Override
    public void close() {
        a.close();
    }
}
