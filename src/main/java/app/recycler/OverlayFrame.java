/*
 * FrameLayout subclass created from a context alone, adding no behavior of its own.
 */
package app.recycler;

import android.content.Context;
import android.widget.FrameLayout;

public final class OverlayFrame extends FrameLayout {
    public OverlayFrame(Context context) {
        super(context);
    }
}
