package com.talsanix.fhfusheng.ty.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A pen swatch: a dot of the pen colour sized by level (0..4), ringed when checked. */
public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private int radiusLevel = 4;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF101010);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setRadiusLevel(int level) {
        radiusLevel = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        // The style is reset on every draw because the checked ring leaves the paint in STROKE.
        paint.setStyle(Paint.Style.FILL);
        // The dot radius is 0.14 of max at level 0 and 0.7 of max at level 4, in equal steps.
        canvas.drawCircle(cx, cy, max * 0.7f * (radiusLevel + 1) / 5f, paint);
        if (checked) {
            // The ring is 2dp. The stroke is centred on its radius, so max - ring keeps it inside
            // the view.
            float ring = getResources().getDisplayMetrics().density * 2;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ring);
            canvas.drawCircle(cx, cy, max - ring, paint);
        }
    }
}
