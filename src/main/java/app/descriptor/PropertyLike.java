/*
 * Kotlin callable adding const and lateinit flags for property-like declarations.
 */
package app.descriptor;

import kotlin.reflect.KCallable;

public interface PropertyLike extends KCallable {
    boolean isConst();

    boolean isLateinit();
}
