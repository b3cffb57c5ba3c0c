/*
 * A two-receiver property reference that serves as its own reflected form, since computeReflected
 * returns this; it is created from only an owner, a name and a signature.
 */
package kotlin.jvm.internal;

public abstract class r_2 extends PropertyReference implements kotlin.reflect.KProperty2 {

  public r_2(Class owner, String name, String signature) {
    // No bound receiver and zero flags are passed to PropertyReference.
    super(CallableReference.NO_RECEIVER, owner, name, signature, /* flags= */ 0);
  }

  public final void a() {
    ((r_2) (kotlin.reflect.KProperty2) getReflected()).a();
  }

  @Override
  public final kotlin.reflect.KCallable computeReflected() {
    return this;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    a();
    throw null;
  }
}
