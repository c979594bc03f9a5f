package coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Suspending lambdas built on this base get their continuation behavior from ContinuationImplBase.
 */
abstract class LambdaBase(
    completion: Continuation<Any?>?
) : ContinuationImplBase(completion), FunctionBase<Any?> {

    // Every lambda built on this base takes two arguments
    override val arity: Int = 2

    /**
     * The null completion check separates an unstarted lambda instance from one bound to a
     * caller's continuation.
     */
    override fun toString(): String {
        return if (completion == null) {
            Reflection.renderLambdaToString(this) // this is lambda
        } else {
            super.toString() // This is continuation
        }
    }
}
