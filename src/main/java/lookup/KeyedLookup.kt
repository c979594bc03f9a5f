package lookup

/** Finds a value by key. */
interface KeyedLookup {
    /**
     * Both the key and the result are nullable, so callers handle a null result.
     */
    fun find(key: Any?): Any?
}
