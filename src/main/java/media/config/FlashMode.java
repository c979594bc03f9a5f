/*
 * Four flash settings coded 0 to 3 in value, defaulting to OFF.
 */
package media.config;

/**
 * Flash modes.
 */
public enum FlashMode implements Coded {
    OFF(0),
    ON(1),
    AUTO(2),
    TORCH(3);

    public static final FlashMode DEFAULT = OFF;

    public final int value;

    FlashMode(int value) {
        this.value = value;
    }
}
