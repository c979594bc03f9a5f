/*
 * FutureTask that hands off its result when it completes, in one of two modes set by the
 * constructor. Mode 0 wraps a BitmapLoader for a TaskHost. Its done posts message 1 only if the
 * callable never ran, since otherwise the loader posts its own result; a cancelled task that never
 * ran gets a null payload. Mode 1 delivers the callable's TaskError, or one wrapping the failure,
 * unless cancelled, and then clears task.
 */
package gesture;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import tasks.TaskCallbacks;
import tasks.TaskError;

public final class TaskFuture extends FutureTask {

    public Object task;
    public final int mode;

    public TaskFuture(TaskCallbacks task, Callable callable) {
        super(callable);
        this.mode = 1;
        this.task = task;
    }

    public TaskFuture(TaskHost task, BitmapLoader callable) {
        super(callable);
        this.mode = 0;
        this.task = task;
    }

    @Override
    public final void done() {
        switch (this.mode) {
            case 0:
                try {
                    TaskHost host = (TaskHost) task;
                    // done runs after completion, so get does not block; it throws
                    // CancellationException if the task was cancelled.
                    Object result = get();
                    if (!host.taskInvoked.get()) {
                        TaskHost.getHandler().obtainMessage(
                                1,
                                new TaskResult(
                                        host,
                                        result)
                        ).sendToTarget();
                    }
                } catch (InterruptedException e) {
                    Log.w("SimpleAsyncTask", e);
                } catch (ExecutionException e) {
                    // Failures inside the callable are rethrown with their cause instead of being
                    // delivered.
                    throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
                } catch (CancellationException consumed) {
                    TaskHost host = (TaskHost) this.task;
                    if (!host.taskInvoked.get()) {
                        TaskHost.getHandler().obtainMessage(
                                1,
                                new TaskResult(
                                        host,
                                        new Object[]{null})
                        ).sendToTarget();
                    }
                }
                break;
            case 1:
                try {
                    if (!isCancelled()) {
                        try {
                            // The callable's value is cast to TaskError, so it must return one or
                            // null.
                            TaskCallbacks.deliverResult((TaskCallbacks) task, (TaskError) get());
                        } catch (InterruptedException e) {
                            TaskCallbacks.deliverResult((TaskCallbacks) task, new TaskError(e));
                        } catch (ExecutionException e) {
                            TaskCallbacks.deliverResult((TaskCallbacks) task, new TaskError(e));
                        }
                    }
                } finally {
                    // Clears the reference even if delivery throws, so the callbacks are not held
                    // after completion.
                    task = null;
                }
                break;
        }
    }
}
