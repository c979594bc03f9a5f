package app.functional;

import lambda.FunctionMarker;

/**
 * Marker type with no methods; only its type identity carries meaning.
 */
public interface Token extends FunctionMarker {
}
