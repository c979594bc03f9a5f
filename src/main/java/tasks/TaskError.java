package tasks;

/** The outcome of a background task that failed, or null cause for none. */
public class TaskError {

    /**
     * May be null, which stands for no failure.
     */
    public final Throwable cause;

    public TaskError(Throwable cause) {
        this.cause = cause;
    }
}
