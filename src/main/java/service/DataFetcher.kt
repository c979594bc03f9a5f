package service

/** Fetches data of one class. */
interface DataFetcher {
    /**
     * The class of the values this fetcher yields.
     */
    fun getDataClass(): Class<*>
}
