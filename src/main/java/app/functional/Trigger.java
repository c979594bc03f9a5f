package app.functional;

import kotlin.Function;

/**
 * Marker type that declares nothing beyond kotlin.Function.
 */
public interface Trigger extends Function<Object> {
}
