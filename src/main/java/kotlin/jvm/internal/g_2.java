package kotlin.jvm.internal;

/** Exposes the object this one delegates to. */
public interface g_2 {
  /**
   * Whatever delegate is returned must be typed as h4.a_2.
   */
  h4.a_2 getFunctionDelegate();
}
