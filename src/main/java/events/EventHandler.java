/*
 * A single-method contract: handle receives one Event to act on.
 */
package events;

public interface EventHandler {
    void handle(Event event);
}
