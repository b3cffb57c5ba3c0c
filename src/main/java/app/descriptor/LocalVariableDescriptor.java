/*
 * Property-like callable that is also a two-argument Kotlin function; adds no members.
 */
package app.descriptor;

import kotlin.jvm.functions.Function2;

public interface LocalVariableDescriptor extends PropertyLike, Function2 {
}
