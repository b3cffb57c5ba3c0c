/*
 * Function descriptor subtype with no members of its own.
 */
package app.descriptor;

public interface SimpleFunctionDescriptor extends FunctionDescriptor {}
