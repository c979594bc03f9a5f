package com.talsanix.fhfusheng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame drawn over an image: the area outside the crop rect is dimmed; the rect can be moved
 * inside the image bounds and resized by its corners, keeping aspectRatio (width / height) when it
 * is above 0. setCropRect sets the image bounds and starts the crop rect on them; getCropRect and
 * getScaledRect are the crop rect itself, so changing them in place moves the frame.
 */
public class CropImageView extends View {
    /**
     * This is in pixels, not scaled by density.
     */
    private static final float MIN_SIZE = 60f;

    private final RectF cropRect = new RectF();
    private final RectF bounds = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private final float touchSlop;
    private float aspectRatio;
    /**
     * -1 means the whole rect is being moved, or nothing is dragged.
     */
    private int dragCorner = -1;
    private boolean dragging;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A corner is hit within 24dp of it on each axis, which is a 48dp square.
        touchSlop = 24 * density;
        dimPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * This is the live rect. Changes made through it skip the bounds and MIN_SIZE clamping.
     */
    public RectF getCropRect() {
        return cropRect;
    }

    public void setCropRect(RectF rect) {
        // Bounds and crop start equal, so the frame first covers the whole image.
        bounds.set(rect);
        cropRect.set(rect);
        invalidate();
    }

    public RectF getScaledRect() {
        return cropRect;
    }

    /** Scales rect about its centre by fx horizontally and fy vertically. */
    public static void scaleRect(RectF rect, float fx, float fy) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        float halfW = rect.width() * fx / 2f;
        float halfH = rect.height() * fy / 2f;
        rect.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        dimPath.reset();
        // With EVEN_ODD, the area covered by both rects stays unfilled, so only the outside of the
        // crop is dimmed.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimPath.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(cropRect, framePaint);
        float thirdW = cropRect.width() / 3f;
        float thirdH = cropRect.height() / 3f;
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(cropRect.left + thirdW * i, cropRect.top, cropRect.left + thirdW * i, cropRect.bottom, framePaint);
            canvas.drawLine(cropRect.left, cropRect.top + thirdH * i, cropRect.right, cropRect.top + thirdH * i, framePaint);
        }
        // The corner dot radius is three frame strokes, so 6dp.
        float r = framePaint.getStrokeWidth() * 3;
        canvas.drawCircle(cropRect.left, cropRect.top, r, cornerPaint);
        canvas.drawCircle(cropRect.right, cropRect.top, r, cornerPaint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, r, cornerPaint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, r, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tested before the interior, so a touch near a corner inside the rect
                // resizes instead of moving.
                dragCorner = cornerAt(x, y);
                dragging = dragCorner >= 0 || cropRect.contains(x, y);
                lastX = x;
                lastY = y;
                // Returning false outside the frame gives up the rest of this gesture.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                if (dragCorner >= 0) {
                    resizeCorner(x, y);
                } else {
                    moveBy(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // UP, CANCEL and any other action end the drag.
                dragging = false;
                dragCorner = -1;
                return true;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private int cornerAt(float x, float y) {
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < 4; i++) {
            // When the rect is smaller than two slops, several corners match and the lowest index
            // wins.
            if (Math.abs(x - corners[i][0]) <= touchSlop && Math.abs(y - corners[i][1]) <= touchSlop) {
                return i;
            }
        }
        return -1;
    }

    private void moveBy(float dx, float dy) {
        // The delta is clamped so the rect stays within bounds. With left 10, bounds.left 0 and dx
        // -30, dx becomes -10.
        dx = Math.max(bounds.left - cropRect.left, Math.min(bounds.right - cropRect.right, dx));
        dy = Math.max(bounds.top - cropRect.top, Math.min(bounds.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /** Drags one corner; the opposite corner stays put. */
    private void resizeCorner(float x, float y) {
        boolean left = dragCorner == 0 || dragCorner == 3;
        boolean top = dragCorner == 0 || dragCorner == 1;
        float anchorX = left ? cropRect.right : cropRect.left;
        float anchorY = top ? cropRect.bottom : cropRect.top;
        // The finger is clamped to the image bounds before sizing.
        x = Math.max(bounds.left, Math.min(bounds.right, x));
        y = Math.max(bounds.top, Math.min(bounds.bottom, y));
        // Only distances are used, so a finger crossing the anchor does not flip the rect. The
        // dragged corner stays on its side.
        float w = Math.max(MIN_SIZE, Math.abs(x - anchorX));
        float h = Math.max(MIN_SIZE, Math.abs(y - anchorY));
        if (aspectRatio > 0) {
            // The side that is too long for the ratio is cut. With w 300, h 100 and ratio 1, w
            // becomes 100.
            if (w / h > aspectRatio) {
                w = h * aspectRatio;
            } else {
                h = w / aspectRatio;
            }
            // This is the room between the anchor and the bounds edge on the dragged side.
            float maxW = left ? anchorX - bounds.left : bounds.right - anchorX;
            float maxH = top ? anchorY - bounds.top : bounds.bottom - anchorY;
            // Both sides shrink by the same factor to keep the ratio. With maxW 80 and w 100, fit
            // is 0.8.
            float fit = Math.min(1f, Math.min(maxW / w, maxH / h));
            w *= fit;
            h *= fit;
        }
        float l = left ? anchorX - w : anchorX;
        float t = top ? anchorY - h : anchorY;
        cropRect.set(l, t, l + w, t + h);
        // This trims what MIN_SIZE pushed past the bounds when the anchor is near an edge.
        cropRect.intersect(bounds);
    }
}
