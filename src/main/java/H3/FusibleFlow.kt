package H3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * A flow that can be merged with a following buffer or context change: a returns the flow with
 * the given context, buffer capacity and overflow policy (0 suspend, 1 drop oldest, 2 drop latest).
 */
interface FusibleFlow {
    /**
     * onBufferOverflow takes only the codes listed above: 0, 1 or 2.
     */
    fun a(context: CoroutineContext, capacity: Int, onBufferOverflow: Int): Flow<*>
}
