package camera;

import androidx.constraintlayout.core.state.a_2;

/** A decoded picture on its way to the callback that asked for it. */
public final class BitmapRequest {
    public final a_2 callback;

    public BitmapRequest(a_2 callback) {
        this.callback = callback;
    }
}
