package app.descriptor;

import A4.a_2;

/**
 * Only the a_2 contract; it declares no members of its own.
 */
public interface ValueParameterDescriptor extends a_2 {}
