package media.config;

/**
 * Version of the Android camera API to use.
 */
public enum CameraApi implements Coded {
    /**
     * Numeric code for this API; CAMERA1 is 0 and CAMERA2 is 1.
     */
    CAMERA1(0),
    CAMERA2(1);

    public static final CameraApi DEFAULT = CAMERA1;

    public final int value;

    CameraApi(int value) {
        this.value = value;
    }
}
