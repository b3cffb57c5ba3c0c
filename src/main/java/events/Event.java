package events;

/** Something an EventHandler handles. */
public interface Event {
}
