/*
 * One listener type for gesture, double-tap and scale callbacks, plus raw touch start, drag and
 * end hooks.
 */
package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public interface TouchGestureListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, ScaleListener {

	void onTouchStart(MotionEvent event);
	void onTouchDrag(MotionEvent event);
	void onTouchEnd(MotionEvent event);

}
