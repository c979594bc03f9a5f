package b

/**
 * Result of an HTTP call: a(body) on success, a() on any failure.
 */
interface HttpCallback {
    /**
     * Failure carries no status or exception, so callers cannot tell causes apart.
     */
    fun a()
    fun a(body: String)
}
