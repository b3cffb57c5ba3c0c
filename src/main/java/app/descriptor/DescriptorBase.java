/*
 * Marker joining Kotlin's declaration-container and annotated-element reflection types; declares
 * nothing.
 */
package app.descriptor;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KDeclarationContainer;

public interface DescriptorBase extends KDeclarationContainer, KAnnotatedElement {}
