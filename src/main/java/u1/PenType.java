package u1;

/** What a touch on the doodle canvas does: draw a stroke, or place and move pictures. */
public enum PenType {
    /**
     * Each brush stroke becomes one item in the canvas's item list.
     */
    BRUSH,
    /**
     * Picture pen; its touches go to SelectionController.
     */
    BITMAP
}
