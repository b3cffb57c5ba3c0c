package events;

/** Posted on EventBus when the user's VIP state may have changed (after login, a purchase or a reload). */
public final class VipEvent {
    public final boolean isVip;

    public VipEvent(boolean isVip) {
        this.isVip = isVip;
    }
}
