package gesture;

import android.view.MotionEvent;

import doodle.GestureOptions;
import doodle.GestureHandler;

// Forwards all gestures to a delegate and tracks whether a scroll is in progress,
// so the scroll can be closed when a scale starts or the touch ends.
public final class ScrollDeferringGestureListener implements TouchGestureListener {
  /**
   * Read on every scroll; when scrollAfterScale is false, scrolling stops for the rest of the
   * gesture once a scale has run.
   */
  public final GestureOptions options;
  public final TouchGestureListener delegate;
  /**
   * True between the first accepted scroll of a gesture and the point where that scroll is closed
   * by a scale, touch end or new down.
   */
  public boolean pendingScroll;
  /**
   * A copy taken with MotionEvent.obtain, so it still holds its values after the framework
   * recycles the event passed to onScroll.
   */
  public MotionEvent lastScrollEvent;
  public boolean hasScaled;

  public ScrollDeferringGestureListener(GestureOptions options, GestureHandler gestureHandler) {
    this.options = options;
    this.hasScaled = false;
    this.pendingScroll = false;
    this.delegate = gestureHandler;
  }

  @Override
  public final boolean onScaleBegin(ScaleHelper detector) {
    return this.delegate.onScaleBegin(detector);
  }

  @Override
  public final void onTouchStart(MotionEvent event) {
    this.delegate.onTouchStart(event);
  }

  @Override
  public final boolean onScale(ScaleHelper detector) {
    // Marks that a scale happened, which makes onScroll drop later scrolls in this gesture unless
    // the options allow them.
    this.hasScaled = true;
    // An open scroll gets a final drag from its last event before the delegate sees the scale, so
    // the two never overlap.
    if(this.pendingScroll) {
      this.pendingScroll = false;
      this.onTouchDrag(this.lastScrollEvent);
    }
    return this.delegate.onScale(detector);
  }

  @Override
  public final void onScaleEnd(ScaleHelper detector) {
    this.delegate.onScaleEnd(detector);
  }

  @Override
  public final void onTouchDrag(MotionEvent event) {
    this.delegate.onTouchDrag(event);
  }

  @Override
  public final void onTouchEnd(MotionEvent event) {
    // An open scroll gets its closing drag from its last event before the delegate sees the end,
    // as a scale does; the saved copy is then recycled.
    if(this.pendingScroll) {
      this.pendingScroll = false;
      this.onTouchDrag(this.lastScrollEvent);
      this.lastScrollEvent.recycle();
      this.lastScrollEvent = null;
    }
    this.delegate.onTouchEnd(event);
  }

  @Override
  public final boolean onDoubleTap(MotionEvent event) {
    return this.delegate.onDoubleTap(event);
  }

  @Override
  public final boolean onDoubleTapEvent(MotionEvent e) {
    return this.delegate.onDoubleTapEvent(e);
  }

  @Override
  public final boolean onDown(MotionEvent event) {
    // A new down starts a fresh gesture, so scale and scroll state from the last one must not
    // carry over.
    this.hasScaled = false;
    this.pendingScroll = false;
    return this.delegate.onDown(event);
  }

  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    return this.delegate.onFling(e1, e2, velocityX, velocityY);
  }

  @Override
  public final void onLongPress(MotionEvent event) {
    this.delegate.onLongPress(event);
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // Once a scale happened in this gesture, scrolling is ignored unless the options allow it.
    if(!this.options.scrollAfterScale && this.hasScaled) {
      this.pendingScroll = false;
      return false;
    }
    if(!this.pendingScroll) {
      this.pendingScroll = true;
      // Only the first scroll of a run sends onTouchStart, using the down event e1 as the start
      // point.
      this.onTouchStart(e1);
    }
    if(this.lastScrollEvent != null) {
      this.lastScrollEvent.recycle();
    }
    this.lastScrollEvent = MotionEvent.obtain(e2);
    return this.delegate.onScroll(e1, e2, distanceX, distanceY);
  }

  @Override
  public final void onShowPress(MotionEvent event) {
    this.delegate.onShowPress(event);
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent e) {
    return this.delegate.onSingleTapConfirmed(e);
  }

  @Override
  public final boolean onSingleTapUp(MotionEvent e) {
    return this.delegate.onSingleTapUp(e);
  }
}
