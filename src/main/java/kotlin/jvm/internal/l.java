/*
 * A Kotlin one-receiver property reference built on PropertyReference that serves as its own
 * reflected form, because computeReflected returns this. getDelegate and getGetter reach their
 * results by casting getReflected() back to this type and calling it.
 */
package kotlin.jvm.internal;

public abstract class l extends PropertyReference implements kotlin.reflect.KProperty1 {

  public l(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }

  @Override
  public final kotlin.reflect.KCallable computeReflected() {
    return this;
  }

  @Override
  public final Object getDelegate(Object receiver) {
    return ((l) (kotlin.reflect.KProperty1) getReflected()).getDelegate(receiver);
  }

  @Override
  public final kotlin.reflect.KProperty1.Getter getGetter() {
    ((l) (kotlin.reflect.KProperty1) getReflected()).getGetter();
    return null;
  }

  @Override
  public final Object invoke(Object receiver) {
    ((m) this).getGetter();
    throw null;
  }
}
