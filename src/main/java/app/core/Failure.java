/*
 * Wraps a Throwable as a value, so a single result slot can hold either a normal value or a
 * failure. Result.exceptionOrNull recognizes this type to pull the exception back out.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure
  implements Serializable
{
  public final Throwable exception;
  
  public Failure(Throwable paramThrowable)
  {
    // Rejecting null here keeps hashCode from dereferencing a null exception.
    Intrinsics.checkNotNullParameter(paramThrowable, "exception");
    this.exception = paramThrowable;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    // Equality follows the wrapped exceptions' own equals, not the identity of the wrappers.
    return ((paramObject instanceof Failure)) && (Intrinsics.areEqual(this.exception, ((Failure)paramObject).exception));
  }
  
  @Override
  public final int hashCode()
  {
    return this.exception.hashCode();
  }
  
  @Override
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("Failure(");
    localStringBuilder.append(this.exception);
    localStringBuilder.append(')');
    return localStringBuilder.toString();
  }
}
