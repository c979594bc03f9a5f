package com.talsanix.fhfusheng.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import gesture.SimpleGestureListener;
import zoom.DisplayType;

/**
 * Image view that places its bitmap by a display type and lets the user zoom (pinch, double tap)
 * and pan (scroll, fling) it. The shown matrix is the base placement followed by the user's zoom
 * and pan; the gestures are handled by gesture.SimpleGestureListener (kind 1).
 */
public class ImageViewTouch extends AppCompatImageView {
    public boolean doubleTapEnabled = true;
    public boolean userScaled;
    public boolean scrollEnabled = true;
    public int doubleTapDirection = 1;
    public float scaleStep = 1f;
    public ScaleGestureDetector scaleDetector;
    /**
     * The main looper runs the zoomTo steps on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    private final GestureDetector gestureDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];
    private DisplayType displayType = DisplayType.NONE;
    private boolean scaleEnabled = true;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new SimpleGestureListener(1, this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The target is clamped to [getMinScale, getMaxScale]. The factor applied is
                // target / current. At scale 2.5 with a pinch of 1.5, the target is 3 and the
                // factor 1.2.
                float target = Math.min(getMaxScale(), Math.max(getMinScale(), getScale() * detector.getScaleFactor()));
                userScaled = true;
                scaleAbout(target / getScale(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setDisplayType(DisplayType type) {
        if (type != displayType) {
            displayType = type;
            // A new display type drops the user's zoom and pan.
            userScaled = false;
            suppMatrix.reset();
            updateBaseMatrix();
        }
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    /** Pinch and double-tap zoom on or off. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
        doubleTapEnabled = enabled;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // super goes first so updateBaseMatrix sees the new drawable. The user's zoom and pan are
        // dropped.
        super.setImageBitmap(bitmap);
        userScaled = false;
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the base is recomputed. The user's zoom and pan are kept across layout changes.
        if (changed) {
            updateBaseMatrix();
        }
    }

    /** Base placement: FIT_TO_SCREEN scales the bitmap to fit and centres it; NONE centres it as is. */
    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or without a drawable, the base stays identity.
        if (d != null && vw > 0 && vh > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            // For example, a 2000x1000 bitmap in a 1000x1000 area with FIT_TO_SCREEN gets scale
            // 0.5 and is moved down 250. Other types keep scale 1.
            float scale = displayType == DisplayType.FIT_TO_SCREEN ? Math.min(vw / dw, vh / dh) : 1f;
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate(getPaddingLeft() + (vw - dw * scale) / 2f, getPaddingTop() + (vh - dh * scale) / 2f);
        }
        // With the max at 3 this makes scaleStep 1.
        scaleStep = getMaxScale() / 3f;
        setImageMatrix(getImageViewMatrix());
    }

    /** The matrix the bitmap is drawn with (a copy). */
    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        // The user matrix is applied after the base, so its focus points and pans are in view
        // pixels.
        displayMatrix.postConcat(suppMatrix);
        // A new Matrix is returned each call; changing it does not move the image.
        return new Matrix(displayMatrix);
    }

    /** Where the bitmap is drawn in view coordinates (a new rect). */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    /** The user's zoom on top of the base placement (1 = none). */
    public float getScale() {
        suppMatrix.getValues(values);
        // MSCALE_X is the zoom because scaleAbout and panBy add only uniform scales and
        // translations.
        return values[Matrix.MSCALE_X];
    }

    public float getMinScale() {
        return 1f;
    }

    public float getMaxScale() {
        return 3f;
    }

    /** Zooms to scale about (cx, cy), animated over durationMs. */
    public void zoomTo(final float scale, final float cx, final float cy, final float durationMs) {
        final long start = System.currentTimeMillis();
        final float from = getScale();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Progress is linear in wall-clock time, and durationMs <= 0 jumps in one step.
                // With 300 ms from 1 to 3, after 150 ms the scale is 2.
                float t = durationMs <= 0 ? 1f : Math.min(1f, (System.currentTimeMillis() - start) / durationMs);
                float current = from + (scale - from) * t;
                // Dividing by the current scale makes each step set an absolute scale instead of
                // compounding.
                scaleAbout(current / getScale(), cx, cy);
                if (t < 1f) {
                    // This runs about one step per 16 ms frame until t reaches 1.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        keepInView();
    }

    private void scaleAbout(float factor, float cx, float cy) {
        suppMatrix.postScale(factor, factor, cx, cy);
        keepInView();
    }

    /** Centres the bitmap along an axis where it is smaller than the view, else keeps its edges out. */
    private void keepInView() {
        // For example, in a 1000px-wide view, a 600px bitmap at left 100 gets dx 100, centring it.
        // A 1500px bitmap at left 50 gets dx -50.
        RectF rect = getBitmapRect();
        // The full view size is used here, not the padded area.
        float w = getWidth();
        float h = getHeight();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= w) {
            dx = (w - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < w) {
            dx = w - rect.right;
        }
        if (rect.height() <= h) {
            dy = (h - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < h) {
            dy = h - rect.bottom;
        }
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        // Scroll and fling are skipped while a pinch is in progress, so panning does not fight
        // scaling.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always true so every event of the gesture reaches both detectors.
        return true;
    }
}
