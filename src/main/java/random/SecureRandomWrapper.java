/*
 * Draws ints in 0 to until-1 from the backend RandomSource chose; until must be positive.
 */
package random;

import java.io.Serializable;

public final class SecureRandomWrapper extends RandomSource implements Serializable {
    public final int nextInt(int until) {
        return RandomSource.implementation.getRandom().nextInt(until);
    }
}
