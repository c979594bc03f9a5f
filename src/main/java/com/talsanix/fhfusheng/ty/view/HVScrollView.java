package com.talsanix.fhfusheng.ty.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import app.ui.widget.ScrollAccessibilityDelegate;
import app.ui.widget.ScrollSavedState;

/** Scroll container for one child that may be wider and taller than itself: scrolls both ways. */
public class HVScrollView extends FrameLayout {
    private final OverScroller scroller;
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ViewCompat.setAccessibilityDelegate(this, new ScrollAccessibilityDelegate());
    }

    public static int getScrollRangeX(HVScrollView view) {
        if (view.getChildCount() == 0) {
            return 0;
        }
        // This is the child width minus the inner width, never below 0. A 1000px child in a 400px
        // view with 20px padding each side gives 1000 - 360 = 640.
        return Math.max(0, view.getChildAt(0).getWidth() - (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()));
    }

    public static int getScrollRangeY(HVScrollView view) {
        if (view.getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, view.getChildAt(0).getHeight() - (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()));
    }

    public void animateScrollBy(int dx, int dy) {
        // The target is clamped into [0, range], and the scroller gets the delta from the current
        // position.
        int x = Math.max(0, Math.min(getScrollX() + dx, getScrollRangeX(this)));
        int y = Math.max(0, Math.min(getScrollY() + dy, getScrollRangeY(this)));
        scroller.startScroll(getScrollX(), getScrollY(), x - getScrollX(), y - getScrollY());
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        // This is called while drawing. It keeps re-posting frames until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** The child is at least as large as the viewport and free to grow past it both ways. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        // The first pass measures the child's natural size with no limits.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(unspecified, unspecified);
        int width = Math.max(child.getMeasuredWidth(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(child.getMeasuredHeight(), getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        // The second pass fixes the child at its natural size or the inner viewport, whichever is
        // larger, so it always fills the viewport.
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Each gesture starts undragged, so taps still reach the child.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement past the slop on either axis takes over the gesture. From then on the
                // child gets a cancel and this view gets the moves.
                if (Math.abs(event.getX() - lastX) > touchSlop || Math.abs(event.getY() - lastY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Content moves opposite to the finger: dragging right lowers scrollX. The result is
            // clamped to [0, range].
            int x = Math.max(0, Math.min(getScrollX() + Math.round(lastX - event.getX()), getScrollRangeX(this)));
            int y = Math.max(0, Math.min(getScrollY() + Math.round(lastY - event.getY()), getScrollRangeY(this)));
            scrollTo(x, y);
        }
        // The last position is updated on every action, including DOWN when no child took the
        // touch.
        lastX = event.getX();
        lastY = event.getY();
        // Always true so the whole gesture keeps coming here.
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        ScrollSavedState state = new ScrollSavedState(super.onSaveInstanceState());
        state.scrollXPosition = getScrollX();
        state.scrollYPosition = getScrollY();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // This assumes the state came from onSaveInstanceState above.
        ScrollSavedState saved = (ScrollSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // Applied once the child has its size again
        post(() -> scrollTo(Math.min(saved.scrollXPosition, getScrollRangeX(this)), Math.min(saved.scrollYPosition, getScrollRangeY(this))));
    }
}
