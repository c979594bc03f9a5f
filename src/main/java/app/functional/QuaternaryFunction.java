/*
 * Kotlin function type taking four Object arguments and returning an Object.
 */
package app.functional;

import kotlin.Function;

public interface QuaternaryFunction extends Function<Object> {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
