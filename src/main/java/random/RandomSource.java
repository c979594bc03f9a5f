/*
 * Holds the shared SecureRandomWrapper and picks the random backend once, when the class loads: a
 * DefaultPlatformRandom from API 34 on and a RandomHolder before that.
 */
package random;

import fallback.DefaultPlatformRandom;

import android.os.Build;

public abstract class RandomSource {
    public static final SecureRandomWrapper instance;
    public static final PlatformRandom implementation;

    static {
        instance = new SecureRandomWrapper();
        Integer num = Build.VERSION.SDK_INT;
        implementation = (num == null || num.intValue() >= 34) ? new DefaultPlatformRandom() : new RandomHolder();
    }
}
