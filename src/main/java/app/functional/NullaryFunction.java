package app.functional;

import lambda.FunctionMarker;

/**
 * Callable with no arguments; the result is an untyped Object that callers cast.
 */
public interface NullaryFunction extends FunctionMarker {
    Object invoke();
}
