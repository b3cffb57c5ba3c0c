package kotlin.jvm.internal;

public abstract class o_2 extends s_2 implements u4.a_2 {

  public o_2(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }

  @Override
  public final A4.b computeReflected() {
    x_2.a.getClass();
    return this;
  }

  @Override
  public final Object invoke() {
    // Invocation assumes the subclass is I4.m; any other subclass fails this cast.
    return ((I4.m) this).a();
  }
}
