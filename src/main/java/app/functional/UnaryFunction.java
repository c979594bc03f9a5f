package app.functional;

import lambda.FunctionMarker;

/**
 * One-argument callable; argument and result are untyped Objects that callers cast.
 */
public interface UnaryFunction extends FunctionMarker {
    Object invoke(Object arg1);
}
