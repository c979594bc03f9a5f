/*
 * Reports carousel bounds for a horizontal layout manager from its size and padding. getStartBound
 * is fixed at 0, and getMainSize gives the full height.
 */
package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class HorizontalBounds extends CarouselBounds {
    public final CarouselLayoutManager layoutManager;

    public HorizontalBounds(CarouselLayoutManager carouselLayoutManager) {
        super(1);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getEndBound() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // Width less right padding, such as 1080 - 16 = 1064.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public final int getMainSize() {
        return this.layoutManager.getHeight();
    }

    @Override
    public final int getStartBound() {
        return 0;
    }

    @Override
    public final int getStartPadding() {
        return this.layoutManager.getPaddingLeft();
    }
}
