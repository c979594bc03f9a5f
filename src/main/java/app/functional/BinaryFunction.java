/*
 * Kotlin function type that takes two Object arguments and returns Object.
 */
package app.functional;

import kotlin.Function;

public interface BinaryFunction extends Function<Object> {
    Object invoke(Object arg1, Object arg2);
}
