/*
 * Kotlin annotated-element subtype with no members of its own.
 */
package app.descriptor;

import kotlin.reflect.KAnnotatedElement;

public interface ValueParameterDescriptor extends KAnnotatedElement {}
