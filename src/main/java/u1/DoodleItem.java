package u1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * One thing drawn on the doodle canvas, in image coordinates: a brush stroke (path + paint) or a
 * picture (bitmap placed at location, rotated and scaled around the pivot).
 */
public class DoodleItem {
    public final DoodleCanvas canvas;
    public PenType pen = PenType.BRUSH;
    public Rect bounds;
    public Rect srcRect;
    public Rect dstRect;
    public float pivotX;
    public float pivotY;
    public float scale = 1f;
    public int rotation;
    public float size;
    public Bitmap bitmap;
    public PointF location;
    // Brush stroke
    public Path path;
    public Paint paint;

    public DoodleItem(DoodleCanvas canvas, int rotation, float x, float y) {
        this.canvas = canvas;
        this.rotation = rotation;
        this.location = new PointF(x, y);
    }

    /** Re-reads the bitmap size into the rects, then redraws. */
    public void refresh() {
        if (bitmap != null && bounds != null) {
            // srcRect and dstRect must exist whenever bounds is set.
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            computeBounds(bounds);
            dstRect.set(bounds);
        }
        canvas.refresh();
    }

    /** 3 = pivotX, 4 = pivotY changed. */
    public void notifyPropertyChanged(int property) {
        canvas.refresh();
    }

    public void setSize(float size) {
        this.size = size;
        refresh();
    }

    /** Moves the item; with movePivot the pivot keeps its place relative to the item. */
    public void setLocation(float x, float y, boolean movePivot) {
        if (movePivot) {
            // Moving the pivot by the same delta keeps scale and rotation centred on the same spot
            // of the item.
            pivotX += x - location.x;
            pivotY += y - location.y;
        }
        location.set(x, y);
        canvas.refresh();
    }

    /** A picture keeps the on-screen size it was loaded at, whatever the image's fit scale. */
    public void computeBounds(Rect rect) {
        if (bitmap != null) {
            // A 200 px picture at fit 0.5 spans 400 image px, which is 200 on screen.
            rect.set(0, 0, Math.round(bitmap.getWidth() / canvas.getFitScale()),
                    Math.round(bitmap.getHeight() / canvas.getFitScale()));
        }
    }

    public void setScale(float scale) {
        this.scale = scale;
        canvas.refresh();
    }

    public Matrix matrix() {
        Matrix matrix = new Matrix();
        // Order matters: translate to location first, then scale and rotate about the pivot, which
        // is in image coordinates.
        matrix.postTranslate(location.x, location.y);
        matrix.postScale(scale, scale, pivotX, pivotY);
        matrix.postRotate(rotation, pivotX, pivotY);
        return matrix;
    }

    public boolean contains(float x, float y) {
        // Strokes never hit, so findItem only picks pictures.
        if (pen != PenType.BITMAP || bounds == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        matrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The cast truncates toward zero, so -0.5 counts as 0 and lies inside.
        return bounds.contains((int) point[0], (int) point[1]);
    }

    public void draw(Canvas c) {
        if (pen == PenType.BITMAP) {
            if (bitmap != null) {
                c.save();
                c.concat(matrix());
                c.drawBitmap(bitmap, srcRect, dstRect, null);
                c.restore();
            }
        } else if (path != null) {
            c.drawPath(path, paint);
        }
    }
}
