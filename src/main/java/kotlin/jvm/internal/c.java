package kotlin.jvm.internal;

/** A declaration container backed by a Java class. */
public interface c extends kotlin.reflect.KDeclarationContainer {
  /**
   * Implemented by n_2, which returns the class it was constructed with.
   */
  Class a();
}
