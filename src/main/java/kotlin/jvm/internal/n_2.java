/*
 * Wraps a Java class as a declaration container for use without full Kotlin reflection. Its
 * members cannot be listed, and two wrappers are equal, with equal hashes, exactly when they wrap
 * the same Class.
 */
package kotlin.jvm.internal;

public final class n_2 implements c {
  public final Class a;

  public n_2(Class jClass) {
    Intrinsics.checkNotNullParameter(jClass, "jClass");
    this.a = jClass;
  }

  @Override
  public final Class a() {
    return a;
  }

  @Override
  public final java.util.Collection getMembers() {
    throw new kotlin.jvm.KotlinReflectionNotSupportedError();
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof n_2
        && Intrinsics.areEqual(a, ((n_2) obj).a);
  }

  @Override
  public final int hashCode() {
    return a.hashCode();
  }

  @Override
  public final String toString() {
    return a.toString() + " (Kotlin reflection is not available)";
  }
}
