/*
 * Stateless singleton comparator that casts both arguments to Comparable and defers to the first
 * one's compareTo. reversed returns the matching ReverseOrder singleton rather than a new wrapper.
 */
package util.order;

import java.util.Comparator;

/**
 * Compares comparables in their natural order.
 */
public final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public final Comparator reversed() {
        return ReverseOrder.INSTANCE;
    }

    @Override
    public final int compare(Object first, Object second) {
        Comparable comparable = (Comparable) first;
        Comparable comparable2 = (Comparable) second;
        return comparable.compareTo(comparable2);
    }
}
