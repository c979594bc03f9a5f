package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Continuation of a suspending lambda: keeps the caller's continuation and runs in its context. */
abstract class ContinuationImplBase(val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    override fun toString(): String = "Continuation at " + javaClass.name
}

/** Continuation of a restricted suspending lambda: it may only suspend on its own scope, so it has no context. */
abstract class ContinuationBase(val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun toString(): String = "Continuation at " + javaClass.name
}
