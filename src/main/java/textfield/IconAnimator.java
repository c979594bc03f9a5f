package textfield;

/**
 * Animates an end icon in (true) or out (false).
 */
public interface IconAnimator {
    /**
     * show is the target state, not a toggle.
     */
    void animate(boolean show);
}
