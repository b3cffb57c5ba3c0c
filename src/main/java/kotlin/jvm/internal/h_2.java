package kotlin.jvm.internal;

/** Reports its arity. */
public interface h_2 extends h4.a_2 {
  /**
   * Arity is the count of arguments the callable accepts, e.g. 2.
   */
  int getArity();
}
