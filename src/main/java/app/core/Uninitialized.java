/*
 * Single sentinel instance marking a lazy slot as empty; it is compared by identity, so null
 * remains a legal stored value.
 */
package app.core;

public final class Uninitialized
{
  public static final Uninitialized UNINITIALIZED = new Uninitialized();
}
