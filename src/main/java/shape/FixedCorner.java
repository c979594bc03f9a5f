package shape;

import android.graphics.RectF;

import com.google.android.material.shape.AbsoluteCornerSize;

/** A corner of a fixed size in pixels: Material's AbsoluteCornerSize. */
public final class FixedCorner implements CornerValue {

    private final AbsoluteCornerSize size;

    public FixedCorner(float size) {
        this.size = new AbsoluteCornerSize(size);
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size.getCornerSize(bounds);
    }
}
