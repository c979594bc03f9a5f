/*
 * Two modes with int codes 0 and 1; PICTURE serves as the default.
 */
package media.config;

/**
 * Capture modes.
 */
public enum CaptureMode implements Coded {
    PICTURE(0),
    VIDEO(1);

    public static final CaptureMode DEFAULT = PICTURE;

    public final int value;

    CaptureMode(int value) {
        this.value = value;
    }
}
