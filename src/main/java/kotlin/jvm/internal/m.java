/*
 * A concrete l with no bound receiver and zero flags, built from only an owner, a name and a
 * signature.
 */
package kotlin.jvm.internal;

public final class m extends l {

  public m(Class owner, String name, String signature) {
    super(CallableReference.NO_RECEIVER, owner, name, signature, /* flags= */ 0);
  }

  @Override
  public final Object get(Object receiver) {
    getGetter();
    throw null;
  }
}
