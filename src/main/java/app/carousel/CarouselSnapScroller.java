/*
 * Smooth scroller that settles a carousel on its snap position. Once the target view is found, it
 * asks the snap helper for the remaining distance and decelerates there. Its speed is fixed and
 * scaled by screen density.
 */
package app.carousel;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.CarouselSnapHelper;

public final class CarouselSnapScroller extends LinearSmoothScroller {
    public final CarouselSnapHelper snapHelper;

    public CarouselSnapScroller(CarouselSnapHelper carouselSnapHelper, Context context) {
        super(context);
        this.snapHelper = carouselSnapHelper;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 100 ms per inch: at 420 dpi each pixel takes about 0.24 ms.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager != null) {
            // Defaults to no movement when the layout manager is not a CarouselLayoutManager.
            int[] distances = {0, 0};
            if (layoutManager instanceof CarouselLayoutManager) {
                // The snap helper gives the distance from the view to the first focal keyline.
                distances = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
            }
            int dx = distances[0];
            int dy = distances[1];
            // Timing uses the larger axis distance, so dx 300 with dy -40 is timed on 300. A time
            // of 0 leaves the action unchanged.
            int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
            if (time > 0) {
                action.update(dx, dy, time, this.mDecelerateInterpolator);
            }
        }
    }
}
