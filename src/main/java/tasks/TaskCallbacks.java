package tasks;

/** Gets the outcome of a background task on the thread that finishes it. */
public abstract class TaskCallbacks {

    public abstract void onResult(TaskError result);

    /**
     * A null callbacks object drops the result, so callers need no check.
     */
    public static void deliverResult(TaskCallbacks callbacks, TaskError result) {
        if (callbacks != null) {
            callbacks.onResult(result);
        }
    }
}
