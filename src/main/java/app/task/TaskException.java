/*
 * RuntimeException whose constructors build fixed or formatted messages. The Exception constructor
 * is the one the task code uses when an executor rejects work.
 */
package app.task;

public final class TaskException extends RuntimeException {
    public TaskException(int i) {
        // 4, 8 and 9 each choose their own message; any other value, for example 0, gets the
        // frame-retrieval message.
        super(i == 4 ? "Null shared reference" : i == 8 ? "OutputStream no longer valid" : i == 9 ? "Invalid bytebuf. Already closed" : "MediaMetadataRetriever failed to retrieve a frame without throwing, check the adb logs for .*MetadataRetriever.* prior to this exception for details");
    }

    public TaskException(Integer num) {
        super("Invalid size: " + num.toString());
    }

    public TaskException(int i, int i2, int i3, int i4) {
        // Formats the four sizes in order: for example, (10, 6, 3, 2) gives "Hard cap = 10 Used
        // size = 6 Free size = 3 Request size = 2".
        super("Pool hard cap violation? Hard cap = " + i + " Used size = " + i2 + " Free size = " + i3 + " Request size = " + i4);
    }

    public TaskException(String str) {
        super("Invalid request builder: ".concat(str));
    }

    public TaskException(Exception exc) {
        super("An exception was thrown by an Executor", exc);
    }

    public TaskException() {
    }

    /**
     * The int is ignored; only the message is kept.
     */
    public TaskException(String str, int i) {
        super(str);
    }

    public TaskException(String str, Throwable th) {
        super(str, th);
    }

}
