/*
 * Lazy whose value, an OkHttpClient, is supplied at construction, so getValue just returns it and
 * isInitialized answers true for every instance.
 */
package app.core;

import java.io.Serializable;

import kotlin.Lazy;
import okhttp3.OkHttpClient;

public final class InitializedLazyImpl
  implements Lazy, Serializable
{
  public final Object value;
  
  public InitializedLazyImpl(OkHttpClient obj)
  {
    this.value = obj;
  }
  
  @Override
  public final Object getValue()
  {
    return this.value;
  }
  
  @Override
  public final String toString()
  {
    return String.valueOf(this.value);
  }

  @Override
  public final boolean isInitialized()
  {
    return true;
  }
}
