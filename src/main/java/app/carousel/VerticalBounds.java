/*
 * Reports carousel bounds for a vertical layout manager from its size and padding. getStartPadding
 * is fixed at 0, and getEndBound gives the full width.
 */
package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class VerticalBounds extends CarouselBounds {
    public final CarouselLayoutManager layoutManager;

    public VerticalBounds(CarouselLayoutManager carouselLayoutManager) {
        super(0);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getEndBound() {
        return this.layoutManager.getWidth();
    }

    @Override
    public final int getMainSize() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // Height less bottom padding, such as 1920 - 24 = 1896.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public final int getStartBound() {
        // The start bound is the top padding.
        return this.layoutManager.getPaddingTop();
    }

    @Override
    public final int getStartPadding() {
        return 0;
    }
}
