/*
 * Returns the Random held by an IndexedThreadLocal, after a not-null check on what get() yields.
 */
package random;

import checks.Preconditions;

import local.IndexedThreadLocal;

import java.util.Random;

public final class RandomHolder extends PlatformRandom {
    public final IndexedThreadLocal threadLocalRandom = new IndexedThreadLocal(4);

    @Override
    public final Random getRandom() {
        Object f = threadLocalRandom.get();
        Preconditions.checkNotNullExpressionValue(f, "get(...)");
        return (Random) f;
    }
}
