/*
 * Kotlin function type that takes one Object argument and returns Object.
 */
package app.functional;

import kotlin.Function;

public interface UnaryFunction extends Function<Object> {
    Object invoke(Object arg1);
}
