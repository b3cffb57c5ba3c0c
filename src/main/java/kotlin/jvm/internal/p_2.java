package kotlin.jvm.internal;

public abstract class p_2 extends s_2 implements A4.i_2 {

  public p_2(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }

  @Override
  public A4.b computeReflected() {
    x_2.a.getClass();
    return this;
  }

  @Override
  public Object getDelegate(Object receiver) {
    // The delegate comes from the reflected property, not from this object.
    return ((A4.i_2) getReflected()).getDelegate(receiver);
  }

  public A4.g_2 getSimpleGetter() {
    getGetter();
    return null;
  }

  @Override
  public A4.h_2 getGetter() {
    ((A4.i_2) getReflected()).getGetter();
    return null;
  }

  @Override
  public Object invoke(Object receiver) {
    // Calling this reference is the same as reading the property from that receiver.
    return this.get(receiver);
  }
}
