package request

/** Key of a request in a keyed lookup. */
data class RequestKey(@JvmField val key: Any)
