package kotlin.jvm.internal;

public final class r_2 extends s_2 implements A4.j_2 {

  public r_2(Class owner, String name, String signature) {
    // No bound receiver and zero flags are passed to s_2.
    super(b.NO_RECEIVER, owner, name, signature, /* flags= */ 0);
  }

  public final void a() {
    ((r_2) (A4.j_2) getReflected()).a();
  }

  @Override
  public final A4.b computeReflected() {
    x_2.a.getClass();
    // Serves as its own reflected form.
    return this;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    a();
    throw null;
  }
}
