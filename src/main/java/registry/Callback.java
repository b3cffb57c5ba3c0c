package registry;

/** A callback kept in a CallbackRegistry until the registry fires it. */
public interface Callback {
}
