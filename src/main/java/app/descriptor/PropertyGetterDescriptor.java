/*
 * Function descriptor that is also a one-argument Kotlin function; adds nothing.
 */
package app.descriptor;

public interface PropertyGetterDescriptor extends SimpleFunctionDescriptor, kotlin.jvm.functions.Function1 {}
