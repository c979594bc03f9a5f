/*
 * Draws a bitmap with paint at the canvas origin, without scaling it to the drawable's bounds.
 * Alpha and colour-filter changes go to both paint and outlinePaint so the two stay in step. The
 * draw method reads only the bitmap and paint fields.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class MaskedBitmapDrawable extends Drawable {
    public Bitmap bitmap;
    public Canvas canvas;
    public Path clipPath;
    public Paint fillPaint;
    public Paint paint;
    public Path path;
    public Paint outlinePaint;

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
    }

    @Override
    public final int getOpacity() {
        // Translucent, since the bitmap may have transparent areas.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        outlinePaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        outlinePaint.setColorFilter(colorFilter);
    }
}
