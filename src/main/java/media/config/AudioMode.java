/*
 * Each constant carries a fixed int code in value, 0 to 3, and ON is the default.
 */
package media.config;

/**
 * Audio capture mode.
 */
public enum AudioMode implements Coded {
    OFF(0),
    ON(1),
    MONO(2),
    STEREO(3);

    public static final AudioMode DEFAULT = ON;

    public final int value;

    AudioMode(int value) {
        this.value = value;
    }
}
