/*
 * Kotlin callable and function type adding external, infix, inline, operator and suspend flags.
 */
package app.descriptor;

import kotlin.reflect.KCallable;

public interface FunctionDescriptor extends KCallable, kotlin.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
