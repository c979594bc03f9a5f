package androidx.vectordrawable.graphics.drawable;

import android.app.Activity;

/** Permission request of the paint board (request code 1, as app.paint.ApiCompat does). */
public final class a_2 {
    public static void o(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 1);
    }
}
