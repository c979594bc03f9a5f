package androidx.vectordrawable.graphics.drawable;

import android.app.Activity;

/** Permission request of the paint board (request code 1, as app.paint.ApiCompat does). */
public final class PermissionRequest {
    public static void request(Activity activity, String[] permissions) {
        // requestPermissions needs API 23. The result comes back with request code 1.
        activity.requestPermissions(permissions, 1);
    }
}
