package worker;

import java.util.HashMap;

/**
 * Loaded resources by key.
 */
public final class ResourceCache {
    /**
     * A single map for the whole process, used directly by every caller.
     */
    public static final HashMap<String, Object> cache = new HashMap<>();

    private ResourceCache() {
    }
}
