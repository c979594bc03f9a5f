/*
 * Custom color picker view drawn around a shifted center: a hue ring painted with a sweep
 * gradient, a center disc showing the current color or a texture, and a slider below running from
 * black through the current color to white. Touches are mapped into the same shifted frame and
 * hit-tested against the ring band, the disc and the slider. A drag on the ring or slider sets
 * colorPaint's color by linear interpolation between gradient stops, and onDraw rebuilds the
 * slider gradient from it. colorPaint's color is what getColor returns, while setDrawable switches
 * the disc to a mirrored bitmap shader.
 */
package dialog;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class ColorWheelView extends View {

    // Circle palette colors
    public final int[] wheelColors = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};

    // Circle palette paint
    public final Paint wheelPaint;
    public final float radius;

    // Inner circle color
    public final Paint colorPaint;
    public final float innerRadius;

    // Slider border paint
    public final Paint strokePaint;

    // Slider colors
    public final int[] sliderColors;
    // Slider paint
    public final Paint sliderPaint;
    // Slider bounds
    public final float sliderLeft;
    public final float sliderTop;
    public final float sliderRight;
    public final float sliderBottom;

    public final int height;
    public final int width;
    // Rectangular frame
    public final RectF bounds = new RectF();

    // Circle palette state
    public boolean wheelActive = true;
    /**
     * True while a press that began inside the slider rectangle is held; cleared on release.
     */
    public boolean sliderTouched;

    // Center circle state
    public boolean ringPressed;
    /**
     * Set when a press that began on the center disc is dragged off it; onDraw then outlines the
     * disc at reduced alpha instead of full alpha.
     */
    public boolean ringHover;

    // Brush type: 1. Brush image 2. Pure color
    public BitmapShader shader;
    /**
     * Non-null means the disc shows the texture. Wheel or slider picks set it back to null, and
     * ConfirmClickListener checks it to choose texture over color.
     */
    public BitmapDrawable drawable;
    /**
     * Slider gradient cache; null forces onDraw to rebuild it from sliderColors.
     */
    public LinearGradient gradient;

    public ColorWheelView(Context context, int height, int width) {
        super(context);
        this.height = height;
        this.width = width;

        this.setMinimumHeight(height);
        this.setMinimumWidth(width);
        // Circle palette-
        wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        SweepGradient sweepGradient = new SweepGradient(0.0F, 0.0F, wheelColors, null);
        wheelPaint.setShader(sweepGradient);
        wheelPaint.setStyle(Paint.Style.STROKE);
        wheelPaint.setStrokeWidth(com.bumptech.glide.c_2.q(this.getContext(), 30));
        // width / 2 is integer division. For example, width 810 with a 90 px stroke gives 405 *
        // 0.7 - 45 = 238.5, putting the band's outer edge at 283.5, 70% of the half width.
        radius = width / 2 * 0.7F - wheelPaint.getStrokeWidth() * 0.5F;

        // Inner Circle--
        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorPaint.setColor(Color.BLACK);
        colorPaint.setStrokeWidth(5.0F);
        // The disc radius is 70% of the ring's inner edge; with the numbers above, (238.5 - 45) *
        // 0.7 = 135.45.
        innerRadius = (radius - wheelPaint.getStrokeWidth() / 2.0F) * 0.7F;

        // Slider border-
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor("#72A1D1"));
        strokePaint.setStrokeWidth(4.0F);

        // Slider---
        sliderColors = new int[]{Color.BLACK, colorPaint.getColor(), Color.WHITE};
        // Slider paint
        sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sliderPaint.setStrokeWidth(com.bumptech.glide.c_2.q(this.getContext(), 5));
        // The slider spans the ring's outer diameter, symmetric about x = 0 with sliderLeft equal
        // to -sliderRight, which the slider mapping in onTouchEvent relies on.
        sliderLeft = -radius - wheelPaint.getStrokeWidth() * 0.5F;
        // The top edge sits below the ring's outer edge, plus half the border paint's stroke miter
        // and a 15 px gap.
        sliderTop = radius + wheelPaint.getStrokeWidth() * 0.5F + strokePaint.getStrokeMiter() * 0.5F + 15.0F;
        sliderRight = radius + wheelPaint.getStrokeWidth() * 0.5F;
        sliderBottom = sliderTop + com.bumptech.glide.c_2.q(this.getContext(), 30);
    }

    /**
     * Linear blend of one channel, giving x0 at ratio 0 and x1 at ratio 1, rounded; for example,
     * interpolate(255, 0.5f, 0) = round(-127.5) + 255 = 128.
     */
    public static int interpolate(int x0, float ratio, int x1) {
        return Math.round(ratio * (x1 - x0)) + x0;
    }

    public int getColor() {
        return colorPaint.getColor();
    }

    /**
     * Changes only the color and leaves any chosen texture in place, so the disc keeps showing
     * drawable if one is set.
     */
    public void setColor(int color) {
        colorPaint.setColor(color);
        // Keeps the slider's middle stop in step with the swatch color; the next draw rebuilds
        // the gradient from it.
        sliderColors[1] = colorPaint.getColor();
        gradient = null;
        invalidate();
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(BitmapDrawable drawable) {
        this.drawable = drawable;
        // MIRROR tiling in both directions fills the whole disc however small the bitmap is.
        shader = new BitmapShader(drawable.getBitmap(), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Moves the origin to the view's center, raised 50 px; onTouchEvent subtracts the same
        // offsets, so the two must change together.
        canvas.translate(width / 2, height / 2 - 50);

        // The shader applies only while a texture is selected, so setting drawable to null returns
        // the disc to the flat color.
        colorPaint.setShader(drawable != null ? shader : null);
        canvas.drawCircle(0.0F, 0.0F, innerRadius, colorPaint);

        if (ringPressed || ringHover) {

            // setAlpha below changes colorPaint's color, so the color is saved and restored
            // afterwards; otherwise the disc and getColor would keep the reduced alpha.
            int savedColor = colorPaint.getColor();
            colorPaint.setStyle(Paint.Style.STROKE);

            if (ringPressed) {
                colorPaint.setAlpha(0xFF);
            } else if (ringHover) {
                colorPaint.setAlpha(0x90);
            }

            // Outline ring just outside the disc, offset by the paint's 5 px stroke width.
            canvas.drawCircle(0.0F, 0.0F, innerRadius + colorPaint.getStrokeWidth(), colorPaint);

            colorPaint.setStyle(Paint.Style.FILL);
            colorPaint.setColor(savedColor);
        }

        // A square of side 2 * radius gives a circle; the sweep gradient is centred on the
        // translated origin, so hue follows the angle around the center.
        bounds.set(-radius, -radius, radius, radius);
        canvas.drawOval(bounds, wheelPaint);

        // The slider's middle stop follows the picked color only during a ring drag. During a
        // slider drag wheelActive is false, so the gradient stays put and the stops used for
        // picking don't shift under the finger.
        if (wheelActive && sliderColors[1] != colorPaint.getColor()) {
            sliderColors[1] = colorPaint.getColor();
            gradient = new LinearGradient(sliderLeft, 0, sliderRight, 0, sliderColors, null, Shader.TileMode.MIRROR);
        }

        // Creates the gradient on the first draw if no touch has built one yet, and after setColor.
        if (gradient == null) {
            gradient = new LinearGradient(sliderLeft, 0, sliderRight, 0, sliderColors, null, Shader.TileMode.MIRROR);
        }

        sliderPaint.setShader(gradient);
        canvas.drawRect(sliderLeft, sliderTop, sliderRight, sliderBottom, sliderPaint);

        // Half the 4 px border width; each edge is pushed outward by it and extended by a full
        // width, so the four lines overlap at the corners.
        float strokeWidth = strokePaint.getStrokeWidth() / 2;
        // Slider border: left, top, right and bottom edges
        canvas.drawLine(sliderLeft - strokeWidth, sliderTop - strokeWidth * 2, sliderLeft - strokeWidth, sliderBottom + strokeWidth * 2, strokePaint);
        canvas.drawLine(sliderLeft - strokeWidth * 2, sliderTop - strokeWidth, sliderRight + strokeWidth * 2, sliderTop - strokeWidth, strokePaint);
        canvas.drawLine(sliderRight + strokeWidth, sliderTop - strokeWidth * 2, sliderRight + strokeWidth, sliderBottom + strokeWidth * 2, strokePaint);
        canvas.drawLine(sliderLeft - strokeWidth * 2, sliderBottom + strokeWidth, sliderRight + strokeWidth * 2, sliderBottom + strokeWidth, strokePaint);

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(this.width, this.height);
    }


    public boolean onTouchEvent(MotionEvent event) {

        // place the control into the center
        float x = event.getX() - width / 2;
        // Adding 50 mirrors the upward shift in onDraw, so x and y share the frame of the drawn
        // shapes.
        float y = event.getY() - height / 2 + 50;

        boolean isInCircle = false;
        boolean is1InCircle = false;
        boolean is1InRectangle = false;


        // pw and pl are the outer and inner edges of the ring band; the PI factors below cancel,
        // so the test is pl² < x² + y² < pw².
        double pw = wheelPaint.getStrokeWidth() / 2.0F + radius;
        double pl = radius - wheelPaint.getStrokeWidth() / 2.0F;
        if (Math.PI * (x * x + y * y) < Math.PI * pw * pw && Math.PI * (x * x + y * y) > Math.PI * pl * pl) {
            isInCircle = true;
        }

        // Strictly inside the center disc.
        if (Math.PI * (x * x + y * y) < Math.PI * innerRadius * innerRadius) {
            is1InCircle = true;
        }

        // Uses the same bounds onDraw paints the slider with.
        if (x <= sliderRight && x >= sliderLeft && y <= sliderBottom && y >= sliderTop) {
            is1InRectangle = true;
        }

        switch (event.getAction()) {
            // Each new press decides which control the gesture drives. A later move that leaves
            // the ring or slider keeps its flag but fails the matching hit test, so no color
            // changes until the finger returns.
            case MotionEvent.ACTION_DOWN:
                wheelActive = isInCircle;
                sliderTouched = is1InRectangle;
                ringPressed = is1InCircle;

                // falls through: a press also picks the color under it
            case MotionEvent.ACTION_MOVE:
                // touch on the color ring?
                if (wheelActive && isInCircle) {

                    // angle of the touch point (-PI ~ PI)
                    float radian = (float) Math.atan2(y, x);
                    // rotation ratio value (0 ~ 1)
                    float ratio = (float) (radian / (Math.PI * 2));

                    // Dividing atan2 by 2 PI lands in -0.5..0.5, so negatives wrap by adding 1.
                    // For example, a touch straight below the center gives PI / 2 and a ratio of
                    // 0.25.
                    if (ratio < 0) ratio += 1;

                    // A ring pick replaces any texture with a flat color.
                    drawable = null;

                    int value;
                    if (ratio <= 0) {
                        value = wheelColors[0];
                    } else if (ratio >= 1) {
                        value = wheelColors[wheelColors.length - 1];
                    } else {
                        // Seven stops give six segments. Ratio 0.25 gives p = 1.5, so index 1 and
                        // fraction 0.5, halfway from MAGENTA to BLUE, which is argb(255, 128, 0,
                        // 255).
                        float p = ratio * (wheelColors.length - 1);
                        // computed index of this color
                        int index = (int) p;
                        p -= index;

                        int color0 = wheelColors[index];
                        int color1 = wheelColors[index + 1];

                        int alpha = interpolate(Color.alpha(color0), p, Color.alpha(color1));
                        int red = interpolate(Color.red(color0), p, Color.red(color1));
                        int green = interpolate(Color.green(color0), p, Color.green(color1));
                        int blue = interpolate(Color.blue(color0), p, Color.blue(color1));

                        value = Color.argb(alpha, red, green, blue);
                    }

                    colorPaint.setColor(value);

                } else if (sliderTouched && is1InRectangle) {
                    // As on the ring, a slider pick drops the texture.
                    drawable = null;

                    int color0;
                    int color1;
                    float p;
                    // The left half blends black into the middle stop and the right half the
                    // middle stop into white, with p rescaled to 0..1 within each half. For
                    // example, x = -sliderRight / 2 gives p = 0.5, midway between black and the
                    // middle color.
                    if (x < 0) {
                        color0 = sliderColors[0];
                        color1 = sliderColors[1];
                        p = x + sliderRight;
                    } else {
                        color0 = sliderColors[1];
                        color1 = sliderColors[2];
                        p = x;
                    }
                    p = p / sliderRight;

                    int alpha = interpolate(Color.alpha(color0), p, Color.alpha(color1));
                    int red = interpolate(Color.red(color0), p, Color.red(color1));
                    int green = interpolate(Color.green(color0), p, Color.green(color1));
                    int blue = interpolate(Color.blue(color0), p, Color.blue(color1));

                    colorPaint.setColor(Color.argb(alpha, red, green, blue));
                }

                // press state of the center circle
                if (ringPressed && is1InCircle) {
                    ringPressed = true;
                    ringHover = false;
                } else if (ringHover && is1InCircle) {
                    ringPressed = true;
                    ringHover = false;
                } else if (ringPressed || ringHover) {
                    // Dragging off the disc after a press keeps it highlighted as hover at lower
                    // alpha; coming back re-enters the branches above and presses again.
                    ringPressed = false;
                    ringHover = true;
                } else {
                    // Touches that never began on the disc leave both flags false.
                    ringPressed = false;
                    ringHover = false;
                }

                invalidate();

                break;
            // Release ends the gesture and clears all four flags, so the next press must hit a
            // control again before moves pick colors.
            case MotionEvent.ACTION_UP:
                if (wheelActive) {
                    wheelActive = false;
                }

                if (sliderTouched) {
                    sliderTouched = false;
                }

                if (ringPressed) {
                    ringPressed = false;
                }

                if (ringHover) {
                    ringHover = false;
                }

                invalidate();

                break;
        }

        // Consumes every event, including those outside all controls, so the view keeps receiving
        // the rest of the gesture.
        return true;
    }
}
