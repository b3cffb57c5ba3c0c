package app.descriptor;

import A4.a_2;
import A4.d;

/**
 * Combines the d and a_2 contracts and declares no members of its own.
 */
public interface DescriptorBase extends d, a_2 {}
