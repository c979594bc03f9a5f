package media.config;

/**
 * Video codec to encode video with.
 */
public enum VideoCodec implements Coded {
    /**
     * Numeric code for this codec; the constants hold 0 to 2 in order.
     */
    DEVICE_DEFAULT(0),
    H_263(1),
    H_264(2);

    public static final VideoCodec DEFAULT = DEVICE_DEFAULT;

    public final int value;

    VideoCodec(int value) {
        this.value = value;
    }
}
