package com.talsanix.fhfusheng.ty.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.function.Consumer;

/**
 * Writing pad of the grid paint board: a square with a 田 grid. A glyph is finished when the pen
 * rests for a moment; it is then handed to onGlyph and the pad is cleared.
 */
public class GridPadView extends PaintView {
    public Consumer<Bitmap> onGlyph;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable commit = this::commitGlyph;

    public GridPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0xFFE57373);
        gridPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // The pad is square, using the smaller measured side.
        setMeasuredDimension(side, side);
    }

    public void commitGlyph() {
        // Any pending delayed commit is dropped, so a manual commit is not repeated 800 ms later.
        removeCallbacks(commit);
        if (hasDrawing && onGlyph != null) {
            // A copy is handed over because clear() below erases the bitmap in place.
            onGlyph.accept(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        }
        clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The path effect is reset so the border is solid; only the centre lines are dashed (10px
        // on, 8px off).
        gridPaint.setPathEffect(null);
        canvas.drawRect(1, 1, w - 1, h - 1, gridPaint);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{10f, 8f}, 0f));
        canvas.drawLine(w / 2, 0, w / 2, h, gridPaint);
        canvas.drawLine(0, h / 2, w, h / 2, gridPaint);
        // The grid is drawn first, so strokes lie on top of it.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any new touch cancels the pending commit, so strokes started within 800 ms of lifting
        // the pen join the same glyph.
        removeCallbacks(commit);
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The glyph is committed only once the pen has stayed up for 800 ms.
            postDelayed(commit, 800);
        }
        return handled;
    }
}
