/*
 * Wraps a priority task with a number drawn from a counter shared by all instances, which breaks
 * ties between equal priorities in creation order.
 */
package gesture;

import java.util.concurrent.atomic.AtomicLong;

public final class SequencedTask implements PriorityTask {

    public final long sequence;
    public final PriorityTask task;
    public final static AtomicLong sequenceCounter = new AtomicLong(0);

    public SequencedTask(final PriorityTask task) {
        this.task = task;
        this.sequence = sequenceCounter.incrementAndGet();
    }

    @Override
    public final void run() {
        task.run();
    }

    @Override
    public final int compareTo(Object o) {
        SequencedTask other = (SequencedTask) o;
        int res = task.compareTo(other.task);
        // Never returns 0 for two different wrappers: with equal priority and sequences 3 and 5, 3
        // sorts first.
        return res == 0 ? (sequence < other.sequence ? -1 : 1) : res;
    }
}
