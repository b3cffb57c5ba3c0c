package eventbus;

/** An event waiting for the async poster. */
public final class PendingPost {
    public final Object event;

    public PendingPost(Object event) {
        this.event = event;
    }
}
