package D3

/**
 * A continuation that also serves as the receiver of the coroutine it starts
 * (Helpers.startCancellable).
 */
interface ReceiverContinuation : kotlin.coroutines.Continuation<Any?>
