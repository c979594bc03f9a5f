/*
 * Runnable that can be ordered, as priority queue elements must be.
 */
package gesture;

public interface PriorityTask extends Comparable, Runnable{
}
