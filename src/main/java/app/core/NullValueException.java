/*
 * NullPointerException subtype with an optional message; it adds no state or behavior of its own.
 */
package app.core;

public final class NullValueException
        extends NullPointerException
{
  public NullValueException() {}
  
  public NullValueException(String s)
  {
    super(s);
  }
}
