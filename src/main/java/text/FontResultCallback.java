package text;

/** Told when the font of a text changed. */
public interface FontResultCallback {

    /**
     * Holders keep this callback only weakly, so something else must hold it strongly.
     */
    void onFontChanged();
}
