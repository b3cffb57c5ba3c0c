/*
 * exceptionOrNull returns the wrapped Throwable for a Failure and null for any other object,
 * including null.
 */
package app.core;

import java.io.Serializable;

public abstract class Result implements Serializable {
    public static final int DEFAULT = 0;

    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }
}
