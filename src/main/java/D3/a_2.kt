package D3

/**
 * A continuation that also serves as the receiver of the coroutine it starts (d_2.B0).
 */
interface a_2 : kotlin.coroutines.Continuation<Any?>
