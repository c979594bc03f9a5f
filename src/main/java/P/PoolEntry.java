package P;

/** An entry kept in a small reuse pool. */
public class PoolEntry {

    /**
     * This holds any type, and readers must cast it back themselves.
     */
    public Object value;
}
