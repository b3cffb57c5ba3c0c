package flow;

/** An action a Processor handles. */
public interface Action {
}
