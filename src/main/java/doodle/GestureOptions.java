package doodle;

/** Gesture settings of the doodle view. */
public class GestureOptions {

    /** Whether a scroll may go on after a scale in the same gesture. */
    public boolean scrollAfterScale = true;
}
