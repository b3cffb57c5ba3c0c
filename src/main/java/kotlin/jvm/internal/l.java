package kotlin.jvm.internal;

public abstract class l extends s_2 implements A4.f_2 {

  public l(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }

  @Override
  public final A4.b computeReflected() {
    // getClass throws NullPointerException here if x_2.a is null.
    x_2.a.getClass();
    return this;
  }

  @Override
  public final Object getDelegate(Object receiver) {
    // Delegate lookup goes to the reflected form, cast back to l.
    return ((l) (A4.f_2) getReflected()).getDelegate(receiver);
  }

  @Override
  public final A4.h_2 getGetter() {
    ((l) (A4.f_2) getReflected()).getGetter();
    return null;
  }

  @Override
  public final Object invoke(Object receiver) {
    ((m) this).getGetter();
    throw null;
  }
}
