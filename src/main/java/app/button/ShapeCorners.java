package app.button;

import shape.CornerValue;
import shape.FixedCorner;

/**
 * Constructor parameter order is topLeft, bottomRight, topRight, bottomLeft, so callers must pass
 * values in that order.
 */
public final class ShapeCorners {
    public static final FixedCorner ZERO_SIZE = new FixedCorner(0f);
    public final CornerValue topLeft;
    public final CornerValue topRight;
    public final CornerValue bottomLeft;
    public final CornerValue bottomRight;

    public ShapeCorners(CornerValue topLeft, CornerValue bottomRight, CornerValue topRight, CornerValue bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
