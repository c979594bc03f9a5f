package media.config;

/**
 * Type of grid overlay to draw.
 */
public enum GridMode implements Coded {
    /**
     * Numeric code for this grid; OFF is 0, the overlays are 1 to 3.
     */
    OFF(0),
    DRAW_3X3(1),
    DRAW_4X4(2),
    DRAW_PHI(3);

    public static final GridMode DEFAULT = OFF;

    public final int value;

    GridMode(int value) {
        this.value = value;
    }
}
