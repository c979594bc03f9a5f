package threads

/** A background job; finish() ends it after a failure. */
open class ThreadTask {
    /**
     * Volatile, so other threads see finish() without locking.
     */
    @Volatile
    var finished = false

    open fun finish() {
        finished = true
    }
}
