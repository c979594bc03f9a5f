package media.config;

/**
 * Audio codec to encode audio with.
 */
public enum AudioCodec implements Coded {
    /**
     * Numeric code for this codec; the constants hold 0 to 3 in order.
     */
    DEVICE_DEFAULT(0),
    AAC(1),
    HE_AAC(2),
    AAC_ELD(3);

    public static final AudioCodec DEFAULT = DEVICE_DEFAULT;

    public final int value;

    AudioCodec(int value) {
        this.value = value;
    }
}
