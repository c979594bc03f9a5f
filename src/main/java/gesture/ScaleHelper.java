/*
 * Holds pinch-scale state for a view: the thresholds, the focus point and the finger distances
 * that getScaleFactor turns into a scale. With a target SDK above JELLY_BEAN_MR2 it builds a
 * GestureDetector whose type-0 listener sets the focus and starts scaling on a double tap.
 */
package gesture;

import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import com.talsanix.fhfusheng.R;

public final class ScaleHelper {
    public final ScaleListener listener;

    public int state;
    public int touchSlop;
    public int minFlingDistance;

    public boolean useDetector;
    public boolean useDoubleTouch;
    public boolean reversed;
    public boolean inverted;
    public GestureDetector detector;

    public float focusX;
    public float focusY;
    public float lastDistance;
    public float startDistance;
    public float currentDistance;

    public float initialSpan;
    public float currentSpan;

    public ScaleHelper(Context context, ScrollDeferringGestureListener listener) {
        state = 0;
        this.listener = listener;
        // The system touch slop is doubled, so a gesture must move twice as far before it counts
        // as scaling.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        minFlingDistance = context.getResources().getDimensionPixelSize(R.dimen.config_min_scaling_span);
        int sdk = context.getApplicationInfo().targetSdkVersion;
        if (sdk > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            useDetector = true;
            if (detector == null) {
                SimpleGestureListener simpleGestureListener = new SimpleGestureListener(0, this);
                detector = new GestureDetector(context, simpleGestureListener, null);
            }
        }
        if (sdk > Build.VERSION_CODES.LOLLIPOP_MR1) {
            useDoubleTouch = true;
        }
    }

    public float getScaleFactor() {
        if (isInProgress()) {
            boolean scaleUp = reversed &&
                    (currentDistance < startDistance) || (!reversed && currentDistance > startDistance);
            // While a scale is in progress, half of the relative change is used, and its sign
            // comes from reversed. Start 100 and current 150, not reversed: scale = 0.5 * 0.5 =
            // 0.25, which returns 1.25.
            float scale = Math.abs(1 - (currentDistance / startDistance)) * 0.5f;

            if (startDistance <= 0) {
                return 1f;
            }
            return scaleUp ? (1 + scale) : (1 - scale);
        } else {
            if (!(startDistance > 0)) {
                return 1f;
            }
            // When no scale is in progress, the plain ratio is returned, so 150 / 100 gives 1.5.
            return currentDistance / startDistance;
        }
    }

    public boolean isInProgress() {
        // State becomes 1 when the type-0 listener sees a double tap.
        return state != 0;
    }
}
