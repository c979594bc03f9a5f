package preview;

/** Told when a preview item is long-pressed. */
public interface LongPressCallback {

    /**
     * Takes no arguments, so the implementation must know its own item.
     */
    void onLongPress();
}
