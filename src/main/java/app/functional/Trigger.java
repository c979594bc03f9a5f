package app.functional;

import lambda.FunctionMarker;

/**
 * Marker type that declares nothing beyond FunctionMarker.
 */
public interface Trigger extends FunctionMarker {
}
