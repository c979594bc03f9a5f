package media.config;

/**
 * Camera facing - either back-facing or front-facing.
 */
public enum CameraFacing implements Coded {
    /**
     * Numeric code for this facing; unlike most modes, there is no DEFAULT.
     */
    BACK(0),
    FRONT(1);

    public final int value;

    CameraFacing(int value) {
        this.value = value;
    }
}
