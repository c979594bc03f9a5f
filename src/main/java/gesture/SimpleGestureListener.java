/*
 * Gesture listener with two roles chosen by listenerType. Type 0 serves a ScaleHelper and only
 * records the focus of a double tap and starts scaling. Type 1 drives an ImageViewTouch: double
 * taps step the zoom, and fling, long press and scroll are handled only while no scale is in
 * progress. Other callbacks and types fall back to the default behavior.
 */
package gesture;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.talsanix.fhfusheng.view.ImageViewTouch;

import java.util.Objects;

import fling.FlingRunnable;

public final class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int listenerType;
    public final Object target;

    public SimpleGestureListener(int type, Object target) {
        super();
        this.listenerType = type;
        this.target = target;
    }

    public final boolean onDoubleTap(MotionEvent motionEvent) {
        ImageViewTouch view;
        float targetScale;
        switch (this.listenerType) {
            case 0:
                ScaleHelper helper = (ScaleHelper) this.target;
                helper.focusX = motionEvent.getX();
                helper.focusY = motionEvent.getY();
                // Any nonzero state makes ScaleHelper.isInProgress return true.
                helper.state = 1;
                return true;
            case 1:
                view = (ImageViewTouch) target;
                Log.i("ImageViewTouchBase", "onDoubleTap. double tap enabled? " + view.doubleTapEnabled);
                // When double tap is disabled, nothing changes and the default result is returned.
                if (!view.doubleTapEnabled) {
                    return super.onDoubleTap(motionEvent);
                }

                view.userScaled = true;
                float scale = view.getScale();
                float maxScale = view.getMaxScale();
                // Going up, the zoom steps by scaleStep while two more steps still fit under the
                // maximum; otherwise it jumps to the maximum and reverses, so the next tap resets
                // to 1. With scale 1, step 1 and max 4: 1 goes to 2, 2 goes to 3, and 3 goes to 4
                // (since 5 > 4), and then to 1.
                if (view.doubleTapDirection == 1) {
                    if (view.scaleStep * 2 + scale <= maxScale) {
                        targetScale = view.scaleStep + scale;
                    } else {
                        view.doubleTapDirection = -1;
                        targetScale = maxScale;
                    }
                } else {
                    view.doubleTapDirection = 1;
                    targetScale = 1.0f;
                }
                // The target is clamped between the view's minimum and maximum scale, and the zoom
                // is centered on the tap point.
                view.zoomTo(Math.min(view.getMaxScale(), Math.max(targetScale, view.getMinScale())), motionEvent.getX(), motionEvent.getY(), 200.0f);
                view.invalidate();
                return super.onDoubleTap(motionEvent);
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        switch (this.listenerType) {
            case 1:
                ImageViewTouch view = (ImageViewTouch) target;
                // A fling is only handled with scrolling enabled, single-pointer events, no scale
                // in progress and a scale other than 1.
                if (!(view.scrollEnabled && motionEvent.getPointerCount() <= 1 && motionEvent2.getPointerCount() <= 1 && !view.scaleDetector.isInProgress() && view.getScale() != 1.0f)) {
                    return false;
                }
                float deltaX = motionEvent2.getX() - motionEvent.getX();
                float deltaY = motionEvent2.getY() - motionEvent.getY();
                // At least one axis must exceed 800 in speed; vx 500 with vy 900 goes on, while
                // 500 and 700 are ignored.
                if (Math.abs(velocityX) <= 800.0f) {
                    if (Math.abs(velocityY) <= 800.0f) {
                        return false;
                    }
                }
                view.userScaled = true;
                long currentTimeMillis = System.currentTimeMillis();
                // The fling moves by half the drag distance, so a 300-pixel horizontal drag gives
                // 150.
                view.handler.post(new FlingRunnable(view, currentTimeMillis, deltaX / 2.0f, deltaY / 2.0f));
                view.invalidate();
                return true;
            default:
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
        }
    }

    public final void onLongPress(MotionEvent motionEvent) {
        switch (this.listenerType) {
            case 1:
                ImageViewTouch view = (ImageViewTouch) target;
                // The long click is skipped while a scale is in progress or when the view is not
                // long-clickable.
                if (view.isLongClickable() && !view.scaleDetector.isInProgress()) {
                    view.setPressed(true);
                    view.performLongClick();
                    return;
                }

                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        switch (this.listenerType) {
            case 1:
                ImageViewTouch view = (ImageViewTouch) target;
                // Panning needs scrolling enabled, two non-null single-pointer events, no scale in
                // progress and a zoomed scale.
                if (!view.scrollEnabled || motionEvent == null || motionEvent2 == null || motionEvent.getPointerCount() > 1 || motionEvent2.getPointerCount() > 1 || view.scaleDetector.isInProgress() || view.getScale() == 1.0f) {
                    return false;
                }
                view.userScaled = true;
                // GestureDetector reports the previous position minus the current one, so the
                // distances are negated to move the image with the finger.
                view.panBy(-distanceX, -distanceY);
                view.invalidate();
                return true;
            default:
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
        }
    }

    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        ImageViewTouch view;
        switch (this.listenerType) {
            case 1:
                view = (ImageViewTouch) target;
                // Type 1 only checks that the target is non-null before falling back to the
                // default.
                Objects.requireNonNull(view);
                return super.onSingleTapConfirmed(motionEvent);
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return super.onSingleTapUp(motionEvent);
    }
}
