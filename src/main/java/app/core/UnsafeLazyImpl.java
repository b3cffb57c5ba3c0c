/*
 * Lazy value computed on the first getValue call. No locking or volatile field guards it, so the
 * run-once behavior holds only while calls come from one thread at a time. Concurrent callers may
 * each invoke the initializer.
 */
package app.core;

import java.io.Serializable;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class UnsafeLazyImpl
  implements Lazy, Serializable
{
  public Function0 initializer;
  public Object value;

  public UnsafeLazyImpl(Function0 initializer)
  {
    this.initializer = initializer;
    this.value = Uninitialized.UNINITIALIZED;
  }
  
  @Override
  public final Object getValue()
  {
    if (this.value == Uninitialized.UNINITIALIZED)
    {
      Function0 localFunction0 = this.initializer;
      // The initializer is still set whenever value is the marker, since the two are changed
      // together just below.
      Intrinsics.checkNotNull(localFunction0);
      this.value = localFunction0.invoke();
      // Clearing the initializer lets whatever it captured be released once the value exists.
      this.initializer = null;
    }
    return this.value;
  }
  
  @Override
  public final String toString()
  {
    String str;
    if (this.value != Uninitialized.UNINITIALIZED) {
      str = String.valueOf(getValue());
    } else {
      str = "Lazy value not initialized yet.";
    }
    return str;
  }

  @Override
  public final boolean isInitialized()
  {
    return this.value != Uninitialized.UNINITIALIZED;
  }
}
