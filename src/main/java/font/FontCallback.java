package font;

import android.graphics.Typeface;

/** Told when a requested font is loaded or could not be loaded. */
public abstract class FontCallback {

    public abstract void onTypefaceRequestFailed(int reason);

    public abstract void onTypefaceRetrieved(Typeface typeface, boolean fontResolvedSynchronously);
}
