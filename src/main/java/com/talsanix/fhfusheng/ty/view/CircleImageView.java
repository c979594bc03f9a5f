package com.talsanix.fhfusheng.ty.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Round image button: the image is clipped to the circle inside borderRect. */
public class CircleImageView extends AppCompatImageView {
    public final RectF borderRect = new RectF();
    private final Path clip = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle uses the shorter side and is centred on the longer one. For example, 200x100
        // gives borderRect (50, 0, 150, 100).
        float side = Math.min(w, h);
        borderRect.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        clip.reset();
        clip.addOval(borderRect, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The clip is set before super.onDraw so the image is drawn only inside the circle.
        // save/restore keeps the clip from reaching later drawing.
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
