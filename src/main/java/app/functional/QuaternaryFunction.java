package app.functional;

import lambda.FunctionMarker;

/**
 * Four-argument callable over untyped Objects; argument order is the caller's contract.
 */
public interface QuaternaryFunction extends FunctionMarker {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
