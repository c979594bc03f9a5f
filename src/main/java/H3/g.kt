package H3

/**
 * A flow that can be merged with a following buffer or context change: a returns the flow with
 * the given context, buffer capacity and overflow policy (0 suspend, 1 drop oldest, 2 drop latest).
 */
interface g {
    fun a(context: E3.d_2, capacity: Int, onBufferOverflow: Int): G3.c_2
}
