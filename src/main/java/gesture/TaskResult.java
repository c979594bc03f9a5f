/*
 * Pairs a task host with a message payload; MainThreadHandler reads data[0] as the value.
 */
package gesture;

public final class TaskResult {

    public final Object[] data;
    public final TaskHost owner;

    public TaskResult(TaskHost owner, Object... data) {
        this.owner = owner;
        this.data = data;
    }
}
