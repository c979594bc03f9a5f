package local;

import java.util.Random;

/** A per-thread value; kind 4 is a Random. */
public final class IndexedThreadLocal extends ThreadLocal<Object> {

    private final int kind;

    public IndexedThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // Each thread gets its own Random. Other kinds start as null.
        return kind == 4 ? new Random() : null;
    }
}
