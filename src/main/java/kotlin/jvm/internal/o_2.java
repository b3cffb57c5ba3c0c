/*
 * A receiverless property reference that acts as its own reflected form; calling it as a function
 * reads the property through get.
 */
package kotlin.jvm.internal;

public abstract class o_2 extends PropertyReference implements kotlin.reflect.KProperty0 {

  public o_2(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }

  @Override
  public final kotlin.reflect.KCallable computeReflected() {
    return this;
  }

  @Override
  public final Object invoke() {
    return get();
  }
}
