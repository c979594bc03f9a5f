package random;

import java.util.Random;

/** Where the random numbers come from on this platform. */
public abstract class PlatformRandom {

    /**
     * Implementations decide whether one Random is shared. java.util.Random is thread-safe.
     */
    public abstract Random getRandom();
}
