package I;

import android.view.animation.Interpolator;

/** One keyframe of an animated value: its easing, or separate x and y easings. */
public class KeyframeValue {

    /**
     * When xEasing and yEasing are set, they stand in for this single easing.
     */
    public Interpolator easing;
    public Interpolator xEasing;
    public Interpolator yEasing;
}
