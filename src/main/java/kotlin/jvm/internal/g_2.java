package kotlin.jvm.internal;

/** Exposes the object this one delegates to. */
public interface g_2 {
  /**
   * Whatever delegate is returned must be typed as kotlin.Function.
   */
  kotlin.Function getFunctionDelegate();
}
