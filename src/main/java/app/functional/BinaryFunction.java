package app.functional;

import lambda.FunctionMarker;

/**
 * Two-argument callable over untyped Objects; callers cast the result themselves.
 */
public interface BinaryFunction extends FunctionMarker {
    Object invoke(Object arg1, Object arg2);
}
