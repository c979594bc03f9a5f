package tasks

/** The outcome of a finished job. */
interface FetchResult {
    /**
     * Null when the job did not fail.
     */
    fun getException(): Exception?
    fun getResult(): Any?
}

/** An outcome that may have been aborted. */
open class AbortableResult(
    private val resultValue: Any?,
    private val exceptionValue: Exception?,
    @JvmField val canceled: Boolean
) : FetchResult {
    /**
     * canceled is kept apart from the other two: a cancelled result may carry neither a value nor
     * an exception.
     */
    override fun getException(): Exception? = exceptionValue
    override fun getResult(): Any? = resultValue
}

/** Told when a job is cancelled. */
interface Cancellable {
    fun onCanceled()
}

/** Told when a job fails. */
interface CallbackSource {
    fun onFailure(exception: Exception)
}

/** Told the result of a job that succeeded. */
interface ResultSink {
    fun onSuccess(result: Any?)
}

/** Told when a job finished. */
interface Completable {
    fun onComplete(result: FetchResult)
}

/** Handles a task's work. */
interface TaskHandler
