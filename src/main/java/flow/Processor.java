/*
 * Declares a receiver that takes Actions and Commands through separate methods.
 */
package flow;

import commands.Command;

public interface Processor {
    void handleAction(Action action);

    void handleCommand(Command command);
}
