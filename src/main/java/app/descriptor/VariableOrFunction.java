/*
 * Joins the property descriptor with the property-like flags; adds no members.
 */
package app.descriptor;

public interface VariableOrFunction extends PropertyDescriptor, PropertyLike {}
