/*
 * Supplies a single string value; RootKey returns its fixed key.
 */
package app.identity;

public interface ValueSource {
    public abstract String getValue();
}
