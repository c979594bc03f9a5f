/*
 * Makes a two-axis HVScrollView readable and scrollable by accessibility services, which see it as
 * a plain ScrollView. Events carry the current offsets, the maximum offsets taken from the view's
 * scroll ranges, and a scrollable flag that is set when either range is positive. Node info offers
 * scroll backward and forward only while the view is enabled and has some range.
 * performAccessibilityAction performs those actions by moving one viewport on both axes at once,
 * clamped to the range, through animateScrollBy. Each method casts its view to HVScrollView, so
 * any other view throws ClassCastException.
 */
package app.ui.widget;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;

import com.talsanix.fhfusheng.ty.view.HVScrollView;

public final class ScrollAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        boolean hasVerticalRange;
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        HVScrollView scrollView = (HVScrollView) view;
        // Reporting ScrollView lets services treat the view as a known scroll container.
        accessibilityEvent.setClassName(ScrollView.class.getName());
        AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(accessibilityEvent);
        // A positive range means content extends past the viewport on that axis.
        if (HVScrollView.getScrollRangeY(scrollView) > 0) {
            hasVerticalRange = true;
        } else {
            hasVerticalRange = false;
        }
        boolean hasHorizontalRange = false;
        if (HVScrollView.getScrollRangeX(scrollView) > 0) {
        	hasHorizontalRange = true;
        }
        record.setScrollable(hasVerticalRange || hasHorizontalRange);
        record.setScrollX(scrollView.getScrollX());
        record.setScrollY(scrollView.getScrollY());
        record.setMaxScrollX(HVScrollView.getScrollRangeX(scrollView));
        record.setMaxScrollY(HVScrollView.getScrollRangeY(scrollView));
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        HVScrollView scrollView = (HVScrollView) view;
        accessibilityNodeInfoCompat.setClassName(ScrollView.class.getName());
        // A disabled view gets neither the scrollable flag nor any scroll action.
        if (scrollView.isEnabled()) {
            int rangeY = HVScrollView.getScrollRangeY(scrollView);
            int rangeX = HVScrollView.getScrollRangeX(scrollView);
            if (rangeY > 0 || rangeX > 0) {
                accessibilityNodeInfoCompat.setScrollable(true);
                if (scrollView.getScrollY() > 0 || scrollView.getScrollX() > 0) {
                    // Offered when either axis is past its start.
                    accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
                }
                if (scrollView.getScrollY() < rangeY || scrollView.getScrollX() < rangeX) {
                    // Offered when either axis is short of its range.
                    accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        int targetX;
        int targetY;
        // The superclass handles standard actions first; scrolling is tried only if it declines.
        if (super.performAccessibilityAction(view, action, bundle)) {
            return true;
        }
        HVScrollView scrollView = (HVScrollView) view;
        if (!scrollView.isEnabled()) {
            return false;
        }
        if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD) {
            if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD) {
                return false;
            }
            // The viewport excludes padding; a height of 800 with top padding 20 and bottom
            // padding 30 gives 750.
            int viewportHeight = (scrollView.getHeight() - scrollView.getPaddingBottom()) - scrollView.getPaddingTop();
            int viewportWidth = (scrollView.getWidth() - scrollView.getPaddingRight()) - scrollView.getPaddingLeft();
            // Clamped at 0: with scrollY 500 and viewport 750, max(-250, 0) gives 0.
            int backY = Math.max(scrollView.getScrollY() - viewportHeight, 0);
            int backX = Math.max(scrollView.getScrollX() - viewportWidth, 0);
            // Already at the start on both axes, so the action is not consumed.
            if (backY == scrollView.getScrollY() && backX == scrollView.getScrollX()) {
                return false;
            }
            // Both deltas are zero or negative, moving toward the start.
            scrollView.animateScrollBy(backX - scrollView.getScrollX(), backY - scrollView.getScrollY());
            return true;
        }
        int viewportHeight = (scrollView.getHeight() - scrollView.getPaddingBottom()) - scrollView.getPaddingTop();
        int viewportWidth = (scrollView.getWidth() - scrollView.getPaddingRight()) - scrollView.getPaddingLeft();
        int scrollY = scrollView.getScrollY();
        int rangeY = HVScrollView.getScrollRangeY(scrollView);
        // With scrollY 100, viewport 750 and rangeY 600, 850 is not below 600, so targetY becomes
        // 600.
        if (scrollY + viewportHeight < rangeY) {
            targetY = scrollY + viewportHeight;
        } else {
            targetY = rangeY;
        }
        int scrollX = scrollView.getScrollX();
        int rangeX = HVScrollView.getScrollRangeX(scrollView);
        if (scrollX + viewportWidth < rangeX) {
            targetX = scrollX + viewportWidth;
        } else {
            targetX = rangeX;
        }
        // Already at the end on both axes, so nothing moves and the action is reported as not
        // handled.
        if (targetY == scrollView.getScrollY() && targetX == scrollView.getScrollX()) {
            return false;
        }
        scrollView.animateScrollBy(targetX - scrollView.getScrollX(), targetY - scrollView.getScrollY());
        return true;
    }
}
