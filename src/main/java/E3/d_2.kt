package E3

typealias d_2 = kotlin.coroutines.CoroutineContext
