/*
 * Singleton comparator that swaps the arguments, calling the second one's compareTo with the
 * first, so compare(1, 2) gives a positive result. reversed returns NaturalOrder's singleton.
 */
package util.order;

import java.util.Comparator;

/**
 * Compares comparables in reverse natural order.
 */
public final class ReverseOrder implements Comparator {
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    @Override
    public final Comparator reversed() {
        return NaturalOrder.INSTANCE;
    }

    @Override
    public final int compare(Object first, Object second) {
        Comparable comparable = (Comparable) first;
        Comparable comparable2 = (Comparable) second;
        return comparable2.compareTo(comparable);
    }
}
