package kotlin.jvm.internal;

/** Reports its arity. */
public interface h_2 extends kotlin.Function {
  /**
   * Arity is the count of arguments the callable accepts, e.g. 2.
   */
  int getArity();
}
