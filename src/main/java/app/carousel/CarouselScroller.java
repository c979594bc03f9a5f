/*
 * Smooth scroller tied to a carousel layout manager. It reports a distance of 0 on both axes for
 * any view and returns null as the scroll vector for every position.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScroller extends LinearSmoothScroller {
    public final CarouselLayoutManager layoutManager;

    public CarouselScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.layoutManager = carouselLayoutManager;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDxToMakeVisible(View view, int i) {
        // getClass throws NullPointerException if the scroller was built with a null manager; the
        // view and snap preference are not read.
        this.layoutManager.getClass();
        return 0;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDyToMakeVisible(View view, int i) {
        this.layoutManager.getClass();
        return 0;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final PointF computeScrollVectorForPosition(int i) {
        this.layoutManager.getClass();
        return null;
    }
}
