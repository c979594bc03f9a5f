package zoom;

/** How ImageViewTouch places its bitmap: at its own size (NONE) or scaled to fit the view. */
public enum DisplayType {
    /**
     * The bitmap keeps its own pixel size, with no fit scaling.
     */
    NONE,
    FIT_TO_SCREEN
}
