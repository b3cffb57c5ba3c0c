package eventbus;

/** The async poster's view of the bus: delivers a queued event through the real EventBus. */
public final class EventBus {
    public final org.greenrobot.eventbus.EventBus bus;

    public EventBus(org.greenrobot.eventbus.EventBus bus) {
        this.bus = bus;
    }

    public void invokeSubscriber(PendingPost pendingPost) {
        bus.post(pendingPost.event);
    }
}
