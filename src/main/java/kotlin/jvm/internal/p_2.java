/*
 * A one-receiver mutable property reference that acts as its own reflected form, since
 * computeReflected returns this. Invoking it with a receiver reads the value through
 * get(receiver), and getDelegate forwards to the reflected reference.
 */
package kotlin.jvm.internal;

public abstract class p_2 extends PropertyReference implements kotlin.reflect.KMutableProperty1 {

  public p_2(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }

  @Override
  public kotlin.reflect.KCallable computeReflected() {
    return this;
  }

  @Override
  public Object getDelegate(Object receiver) {
    return ((kotlin.reflect.KMutableProperty1) getReflected()).getDelegate(receiver);
  }

  public kotlin.reflect.KProperty.Getter getSimpleGetter() {
    getGetter();
    return null;
  }

  @Override
  public kotlin.reflect.KProperty1.Getter getGetter() {
    ((kotlin.reflect.KMutableProperty1) getReflected()).getGetter();
    return null;
  }

  @Override
  public Object invoke(Object receiver) {
    return this.get(receiver);
  }
}
