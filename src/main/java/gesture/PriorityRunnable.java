/*
 * Gives a task future a priority so a priority queue can order it; 0 becomes 4. Priorities are
 * compared by PriorityMath.ordinal, and a lower ordinal sorts first. run does nothing when the
 * wrapped future is null.
 */
package gesture;

import priority.PriorityMath;

public final class PriorityRunnable implements PriorityTask {
    public final int priority;
    public final Runnable runnable;

    public PriorityRunnable(final int priority,
                            final TaskFuture runnable) {
        // 0 falls back to the default priority
        this.priority = priority == 0 ? 4 : priority;
        this.runnable = runnable;
    }

    @Override
    public final int compareTo(Object o) {
        PriorityRunnable other = (PriorityRunnable) o;
        return PriorityMath.ordinal(this.priority) < PriorityMath.ordinal(other.priority) ? -1
                : PriorityMath.ordinal(this.priority) > PriorityMath.ordinal(other.priority) ? 1 : 0;
    }

    @Override
    public final void run() {
        if (runnable != null) {
            runnable.run();
        }
    }

}
