/*
 * Unchecked exception that carries only a message and adds nothing to RuntimeException.
 */
package app.core;

public final class StateException
        extends RuntimeException
{
    public StateException(String paramString)
    {
        super(paramString);
    }
}
