/*
 * Result state wrapping a BusinessException, with equality, hashing and text taken from the
 * wrapped error.
 */
package app.network;

import java.util.Objects;

public final class ErrorResult implements ResultState {
    public final BusinessException error;

    public ErrorResult(BusinessException businessException) {
        this.error = businessException;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        return Objects.equals(this.error, ((ErrorResult) other).error);
    }

    public int hashCode() {
        // Unlike equals, this needs a non-null error; a null one throws NullPointerException.
        return this.error.hashCode();
    }

    public String toString() {
        return "Error(error=" + this.error + ')';
    }
}
