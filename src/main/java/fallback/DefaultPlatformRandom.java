package fallback;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.PlatformRandom;

/** The platform's own per-thread random (API 34 and later). */
public final class DefaultPlatformRandom extends PlatformRandom {

    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
