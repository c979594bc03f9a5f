package app.functional;

import kotlin.Function;

/**
 * Marker interface that declares nothing beyond what kotlin.Function brings.
 */
public interface Signal extends Function<Object> {
}
