package keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/** A keyframe from startValue to endValue between two frames, with its interpolators and path controls. */
public class ValueKeyframe {

    public final Object startValue;
    /**
     * endValue and endFrame are not final, and endFrame may be null. Both can be filled in after
     * construction.
     */
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public Float endFrame;
    public PointF pathControl1;
    public PointF pathControl2;

    /**
     * The path controls are not taken here. They start null and are set through their fields.
     */
    public ValueKeyframe(Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator,
            Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
