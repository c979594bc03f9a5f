package app.functional;

import lambda.FunctionMarker;

/**
 * Marker interface that declares nothing beyond what FunctionMarker brings.
 */
public interface Signal extends FunctionMarker {
}
