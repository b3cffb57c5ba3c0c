/*
 * Exception carrying a numeric error code and a message, with value equality: two instances with
 * the same code and message compare equal and hash alike. The message also goes to Exception, so
 * getMessage returns it.
 */
package app.network;

import java.util.Objects;

public final class BusinessException extends Exception {
    public final int errorCode;
    public final String errorMessage;

    public BusinessException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BusinessException)) {
            return false;
        }
        BusinessException businessException = (BusinessException) other;
        return this.errorCode == businessException.errorCode && Objects.equals(this.errorMessage, businessException.errorMessage);
    }

    public int hashCode() {
        // The hash is code × 31 plus the message hash, or plus zero for a null message; e.g. code
        // 2 with a null message hashes to 62.
        int hashCode = Integer.hashCode(this.errorCode) * 31;
        String str = this.errorMessage;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "BusinessException(errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ')';
    }
}
