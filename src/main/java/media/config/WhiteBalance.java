/*
 * Five white balance settings coded 0 to 4 in value, with AUTO, code 0, as default.
 */
package media.config;

/**
 * White balance modes.
 */
public enum WhiteBalance implements Coded {
    AUTO(0),
    INCANDESCENT(1),
    FLUORESCENT(2),
    DAYLIGHT(3),
    CLOUDY(4);

    public static final WhiteBalance DEFAULT = AUTO;

    public final int value;

    WhiteBalance(int value) {
        this.value = value;
    }
}
