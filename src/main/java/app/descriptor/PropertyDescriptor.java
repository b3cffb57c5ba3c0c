/*
 * Property-like one-argument function exposing value, delegate and getter lookups for an object.
 */
package app.descriptor;

public interface PropertyDescriptor extends PropertyLike, kotlin.jvm.functions.Function1 {
    Object get(Object obj);

    Object getDelegate(Object obj);

    PropertyGetterDescriptor getGetter();
}
