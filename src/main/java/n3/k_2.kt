package n3

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object k_2 {
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext
}
