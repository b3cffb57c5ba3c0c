package b5;

/** Guava's Function under its shrunk name. */
public interface a_2 extends com.google.common.base.Function<Object, Object> {
}
