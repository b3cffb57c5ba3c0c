/*
 * One shared instance standing for "no meaningful result", printed as kotlin.Unit.
 */
package app.core;

public final class Unit
{
  public static final Unit INSTANCE = new Unit();

  @Override
  public final String toString()
  {
    return "kotlin.Unit";
  }
}
