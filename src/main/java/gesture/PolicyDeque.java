/*
 * LinkedBlockingDeque whose offer placement follows a static policy shared by all instances; each
 * constructor overwrites it.
 */
package gesture;

import java.util.concurrent.LinkedBlockingDeque;

import priority.PriorityMath;

@SuppressWarnings("unused")
public final class PolicyDeque extends LinkedBlockingDeque {
    public static int policy = 1;

    public PolicyDeque(int priority) {
        if (policy != priority)
            policy = priority;
    }

    @Override
    public boolean offer(final Object o) {
        final int policy = PriorityMath.ordinal(this.policy);
        if (policy != 1) {
            offerLast(o);
            return true;
        }

        // Newest item goes first, and the oldest is dropped once TaskHost.maxQueueSize is
        // exceeded.
        offerFirst(o);
        if (size() > TaskHost.maxQueueSize) {
            removeLast();
        }
        return true;
    }
}
