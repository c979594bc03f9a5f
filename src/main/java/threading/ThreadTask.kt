package threading

/** A background job; cancel() stops it. */
open class ThreadTask {
    /**
     * Volatile, so a worker on another thread sees cancel() without locking.
     */
    @Volatile
    var cancelled = false

    open fun cancel() {
        cancelled = true
    }
}
