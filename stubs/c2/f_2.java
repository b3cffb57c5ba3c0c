// Stand-in for Fresco's cache-key multiplex producers: kind 0 shares CloseableReferences, any other kind EncodedImages.
package c2;

public class f_2 extends J_2 {
    public final int c;

    public f_2(e_2 input, int kind) {
        super(input);
        c = kind;
    }
}
