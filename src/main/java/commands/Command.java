package commands;

/** A command a flow.Processor handles. */
public interface Command {
}
