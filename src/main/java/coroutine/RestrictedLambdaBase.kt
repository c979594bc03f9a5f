/*
 * Base class for restricted suspend lambdas that act as both the function object, with a
 * caller-given arity, and a continuation.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class RestrictedLambdaBase(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationBase(completion), FunctionBase<Any?> {

    override fun toString(): String {
        // A null completion prints the lambda form; otherwise the continuation form is printed.
        return if (completion == null) {
            Reflection.renderLambdaToString(this) // this is lambda
        } else {
            super.toString() // This is continuation
        }
    }
}
