package h2;

/** Guava's Supplier under its shrunk name. */
public interface e_2 extends com.google.common.base.Supplier<Object> {
}
