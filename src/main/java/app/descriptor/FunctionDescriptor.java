package app.descriptor;

import A4.b;

/**
 * Adds four modifier flags; isSuspend is redeclared from a supertype here.
 */
public interface FunctionDescriptor extends b, h4.a_2 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
