package lifecycle

/** Makes a new instance on demand. */
interface Lifecycle {
    /**
     * The return type is non-null, so callers never get null.
     */
    fun create(): Any
}
