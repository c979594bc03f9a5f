package fetch

/** Outcome of a fetch. */
interface FetchResult {
    fun isSuccessful(): Boolean
}
