package app.ads;

/** An ad step run later on the main thread (AdTaskRunner kind 1). */
public interface DeferredAdAction {
    void perform();
}
