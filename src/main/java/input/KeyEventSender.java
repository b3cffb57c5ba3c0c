package input;

/** Sends key events to an input view (DispatchRunnable type 24). */
public final class KeyEventSender {
    public static int sequence;
}
