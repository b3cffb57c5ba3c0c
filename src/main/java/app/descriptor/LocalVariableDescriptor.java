package app.descriptor;

import u4.p_2;

/**
 * A PropertyLike that also implements p_2 and declares no members of its own.
 */
public interface LocalVariableDescriptor extends PropertyLike, p_2 {
}
