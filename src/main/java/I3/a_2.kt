package I3

import kotlin.coroutines.Continuation

/**
 * Resumes a coroutine on its dispatcher.
 */
object a_2 {
    // value goes to the continuation as a success; onCancellation is not used.
    @JvmStatic
    fun <T> c(continuation: Continuation<T>, value: T, onCancellation: Nothing?) {
        continuation.resumeWith(Result.success(value))
    }
}
