package com.talsanix.fhfusheng.ty.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Finger drawing board: strokes go into a transparent bitmap the size of the view. */
public class PaintView extends View {
    /**
     * This becomes true on any touch handled on the bitmap, and false again only through clear().
     */
    public boolean hasDrawing;
    public Bitmap bitmap;
    protected Canvas bitmapCanvas;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(0xFF101010);
        // The default stroke is 6dp, for example 12px at density 2.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    /** Width in dp. */
    public void setPaintWidth(int width) {
        // For example, 4dp at density 3 gives a 12px stroke.
        paint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
    }

    public void clear() {
        if (bitmap != null) {
            // Every pixel is made transparent; the bitmap and its size are kept.
            bitmap.eraseColor(0);
        }
        hasDrawing = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is made once, at the first non-zero size. Later size changes keep it and its
        // drawing.
        if (w > 0 && h > 0 && bitmap == null) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches before the first sized layout are not handled.
        if (bitmapCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                // A plain tap leaves a dot
                path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            default:
                break;
        }
        // For actions other than DOWN and MOVE, the path holds only a move, which draws nothing.
        bitmapCanvas.drawPath(path, paint);
        // Keeps the last segment only, so each event adds to the bitmap without redrawing
        path.reset();
        path.moveTo(x, y);
        hasDrawing = true;
        invalidate();
        return true;
    }
}
