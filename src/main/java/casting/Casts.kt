package casting

/** Marks a value the code goes on to use as-is; the call itself checks nothing. */
object Casts {
    /**
     * The body is empty, so the call has no effect at run time.
     */
    @JvmStatic
    fun ensureType(value: Any?) {
    }
}
