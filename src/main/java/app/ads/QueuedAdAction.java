package app.ads;

/** An ad step queued to run after loading (AdTaskRunner kind 2), such as rendering a loaded feed ad. */
public interface QueuedAdAction {
    void perform();
}
