/*
 * Immutable two-value holder with value-based equality. equals compares both slots and tolerates
 * nulls, hashCode combines the two slot hashes, and toString prints "(first, second)".
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair
  implements Serializable
{
  public final Object first;
  public final Object second;
  
  public Pair(Object obj, Object obj2)
  {
    this.first = obj;
    this.second = obj2;
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Pair)) {
      return false;
    }
    obj = (Pair)obj;
    // areEqual treats two nulls as equal, so (null, x) equals (null, x).
    if (!Intrinsics.areEqual(this.first, ((Pair)obj).first)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.second, ((Pair)obj).second)) {
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    Object localObject = this.first;
    int i;
    // A null slot hashes as 0.
    if (localObject != null) {
      i = localObject.hashCode();
    } else {
      i = 0;
    }
    localObject = this.second;
    int j = 0;
    if (localObject != null) {
      j = localObject.hashCode();
    }
    // Example: slot hashes 2 and 5 give 2*31+5 = 67; large hashes overflow and wrap as ordinary
    // int arithmetic.
    return i * 31 + j;
  }
  
  @Override
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("(");
    localStringBuilder.append(this.first);
    localStringBuilder.append(", ");
    localStringBuilder.append(this.second);
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
}
