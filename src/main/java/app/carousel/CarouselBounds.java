package app.carousel;

/** The carousel's edges along one orientation (0 vertical, 1 horizontal here). */
public abstract class CarouselBounds {

    /**
     * Only 0 and 1 are meant. The bounds below follow this axis.
     */
    public final int orientation;

    protected CarouselBounds(int orientation) {
        this.orientation = orientation;
    }

    public abstract int getEndBound();

    public abstract int getMainSize();

    public abstract int getStartBound();

    public abstract int getStartPadding();
}
