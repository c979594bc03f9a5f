/*
 * Wraps each offered task in a SequencedTask, so tasks of equal priority leave in the order they
 * were offered.
 */
package gesture;

import java.util.concurrent.PriorityBlockingQueue;

@SuppressWarnings("unused")
public final class PriorityTaskQueue extends PriorityBlockingQueue {

    @Override
    public final boolean offer(final Object o) {
        return super.offer(new SequencedTask((PriorityTask) o));
    }
}
