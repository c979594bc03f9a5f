package b

/**
 * Result of an HTTP call: a(body) on success, a() on any failure.
 */
interface b_2 {
    fun a()
    fun a(body: String)
}
