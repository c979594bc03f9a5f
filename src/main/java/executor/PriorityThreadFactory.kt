package executor

import app.task.DispatchRunnable
import java.util.concurrent.ThreadFactory

/**
 * Makes the worker threads of an executor; each runs its job through a DispatchRunnable of type 3,
 * which applies [preventNetworkOperations] and hands errors to [uncaughtThrowableStrategy].
 */
class PriorityThreadFactory(
    @JvmField val preventNetworkOperations: Boolean,
    @JvmField val uncaughtThrowableStrategy: Any
) : ThreadFactory {
    override fun newThread(r: Runnable): Thread =
        Thread(DispatchRunnable(DispatchRunnable.TYPE_GLIDE_EXECUTOR, r, this), "priority-worker")
}
