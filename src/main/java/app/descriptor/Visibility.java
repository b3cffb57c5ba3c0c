/*
 * Four visibility levels, from public through protected and internal to private.
 */
package app.descriptor;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
