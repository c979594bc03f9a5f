package tasks

import app.task.DispatchRunnable
import java.util.concurrent.Executor

/** Listener told when a task completes, whatever the outcome. */
interface CompleteListener {
    fun onComplete(task: BaseTask)
}

/** Listener told when a task fails. */
interface FailureListener {
    fun onFailure(e: Exception)
}

/** Listener told the result of a task that succeeded. */
interface SuccessListener {
    fun onSuccess(result: Any?)
}

/** Listener told when a task is cancelled. */
interface CancelListener {
    fun onCanceled()
}

/** Thrown by [BaseTask.resultValue] when the task failed; the cause is the task's exception. */
class WrappedExecutionException(cause: Throwable?) : RuntimeException(cause)

/** Executors that run the listener at once, in the thread that completes the task. */
object DirectExecutors {
    /**
     * Runs on the completing thread, inline, so listeners on it should not block.
     */
    @JvmField
    val direct: Executor = Executor { it.run() }
}

/** A result that becomes available later: a value, an exception or a cancellation. */
abstract class BaseTask {
    abstract fun addListener(executor: Executor, listener: ListenerWrapper): BaseTask
    abstract fun exceptionValue(): Exception?
    abstract fun resultValue(): Any?
}

/**
 * The task that is completed by hand (setResult / setException). It listens to another task as
 * well, so a continuation's task is completed by the outcome of the task it chains to.
 */
class TaskImpl : BaseTask(), SuccessListener, FailureListener, CancelListener {
    private val lock = Any()
    private var complete = false
    private var canceled = false
    private var result: Any? = null
    private var exception: Exception? = null

    /** Listeners waiting for completion; flushIfComplete hands them the outcome. */
    val listenerQueue: MutableList<ListenerWrapper> = ArrayList()

    fun setResult(value: Any?) {
        synchronized(lock) {
            // The first outcome wins, and later set calls are ignored. A task completes once.
            if (complete) return
            complete = true
            result = value
        }
        // Delivers outside the lock, so a listener may call back into this task without deadlock.
        flushIfComplete()
    }

    fun setException(e: Exception) {
        synchronized(lock) {
            if (complete) return
            complete = true
            exception = e
        }
        flushIfComplete()
    }

    fun setCanceled() {
        synchronized(lock) {
            if (complete) return
            complete = true
            canceled = true
        }
        flushIfComplete()
    }

    fun isCanceled(): Boolean = synchronized(lock) { canceled }

    /** Hands the outcome to every queued listener once the task is complete. */
    fun flushIfComplete() {
        val pending: List<ListenerWrapper>
        synchronized(lock) {
            if (!complete) return
            // Snapshot and clear under the lock. Each queued listener is delivered once, even when
            // flushes race.
            pending = ArrayList(listenerQueue)
            listenerQueue.clear()
        }
        for (wrapper in pending) {
            wrapper.deliver(this)
        }
    }

    override fun addListener(executor: Executor, listener: ListenerWrapper): BaseTask {
        synchronized(lock) {
            listenerQueue.add(listener)
        }
        // A listener added after completion is delivered straight away by this flush.
        flushIfComplete()
        return this
    }

    override fun exceptionValue(): Exception? = synchronized(lock) { exception }

    override fun resultValue(): Any? = synchronized(lock) {
        // A failed task throws here instead of returning a null result.
        exception?.let { throw WrappedExecutionException(it) }
        result
    }

    /**
     * As a listener of another task, this task takes on that task's outcome.
     */
    override fun onSuccess(result: Any?) = setResult(result)

    override fun onFailure(e: Exception) = setException(e)

    override fun onCanceled() = setCanceled()
}

/**
 * A listener, or a continuation with the task it completes, and the executor it runs on.
 * [primary] is the lock (or the continuation), [secondary] the listener (or the task to complete);
 * a listener removed before delivery has [secondary] cleared.
 */
class ListenerWrapper(val executor: Executor, val primary: Any, var secondary: Any?) : FailureListener, CancelListener {

    constructor(executor: Executor, listener: FailureListener) : this(executor, Any(), listener)

    constructor(executor: Executor, listener: CancelListener) : this(executor, Any(), listener)

    /** Fails the task this continuation completes. */
    fun fail(e: Exception) {
        (secondary as TaskImpl).setException(e)
    }

    /** Cancels the task this continuation completes. */
    fun cancel() {
        (secondary as TaskImpl).setCanceled()
    }

    override fun onFailure(e: Exception) {
        val target = secondary
        // A wrapped continuation forwards to its own task. Otherwise secondary must be the
        // TaskImpl to complete.
        if (target is ListenerWrapper) target.fail(e) else fail(e)
    }

    override fun onCanceled() {
        val target = secondary
        if (target is ListenerWrapper) target.cancel() else cancel()
    }

    /** Runs the delivery job that fits the outcome of [task] and the kind of listener held. */
    fun deliver(task: TaskImpl) {
        val target = secondary
        val type = when {
            // Cancellation is checked first, and only a CancelListener hears of it. Complete
            // listeners get nothing.
            task.isCanceled() -> {
                // secondary is read again when the job runs, so a listener removed in the meantime
                // is not called.
                if (target is CancelListener) executor.execute { (secondary as CancelListener?)?.onCanceled() }
                return
            }
            task.exceptionValue() != null && target is FailureListener -> DispatchRunnable.TYPE_TASK_DELIVER_EXCEPTION
            task.exceptionValue() == null && target is SuccessListener -> DispatchRunnable.TYPE_TASK_DELIVER_SUCCESS
            // Catch-all for an outcome that neither the failure branch nor the success branch
            // took.
            target is CompleteListener -> DispatchRunnable.TYPE_TASK_DELIVER_RESULT
            else -> return
        }
        // The delivery job gets this wrapper, so it reads secondary again when it runs.
        executor.execute(DispatchRunnable(type, task, this))
    }
}
