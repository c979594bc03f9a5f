package shape;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.Shapeable;

import paint.PaintStyle;

/** A drawable painted from a shape appearance, with the style it is painted in. */
public abstract class ShapeHolder extends Drawable implements Shapeable {

    /**
     * Null until someone assigns it.
     */
    public PaintStyle style;
}
