package text;

import java.lang.ref.WeakReference;

/** A text's font request: stale once the font changed; its listener is held weakly. */
public class FontRequestHolder {

    public boolean needsRefresh = true;
    /**
     * Held weakly, so a holder does not keep its listener alive. get() may return null.
     */
    public WeakReference<FontResultCallback> callbackRef = new WeakReference<>(null);
}
