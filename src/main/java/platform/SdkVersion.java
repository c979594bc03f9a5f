package platform;

import android.os.Build;

/** The Android SDK level the app runs on. */
public final class SdkVersion {

    public static final Integer value = Build.VERSION.SDK_INT;

    private SdkVersion() {
    }
}
