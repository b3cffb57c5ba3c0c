package app.error;

/**
 * A service answer that could not be used, with its error code (e.g. 2002 for an unreadable result).
 */
public class ServiceException extends Exception {
    public final int code;

    public ServiceException(int code, String message) {
        super(message);
        this.code = code;
    }
}
