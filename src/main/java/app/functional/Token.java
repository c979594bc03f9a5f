/*
 * Kotlin function marker type that declares no methods of its own.
 */
package app.functional;

import kotlin.Function;

public interface Token extends Function<Object> {
}
