package media.config;

/**
 * Format of a picture that has been taken.
 */
public enum PhotoFormat implements Coded {
    /**
     * Numeric code for this format; JPEG is 0 and DNG is 1.
     */
    JPEG(0),
    DNG(1);

    public static final PhotoFormat DEFAULT = JPEG;

    public final int value;

    PhotoFormat(int value) {
        this.value = value;
    }
}
