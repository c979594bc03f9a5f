/*
 * Lazily reads and caches device identifiers in static volatile fields, using double-checked
 * locking on the class. init runs once: it binds the shared helper to the application, then either
 * stores an identifier it can read at once or passes the helper to requestDeviceId. The two
 * getters are independent and return an empty string rather than null.
 */
package device.id;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import app.task.TaskHelper;

public abstract class DeviceIds {
    public static volatile String cachedAndroidId;
    public static volatile String cachedIdentifier;
    public static volatile String cachedSecondaryId;
    public static final TaskHelper helper = new TaskHelper(0);
    public static volatile boolean initialized;

    /**
     * Binds the helper to the application once; if no identifier can be read right away,
     * the helper is asked to obtain one.
     */
    public static void init(Application application) {
        // This is the fast path, without locking. Because the flag is volatile, seeing true here
        // also makes the helper writes done under the lock visible.
        if (initialized) {
            return;
        }
        synchronized (DeviceIds.class) {
            if (!initialized) {
                if (application != null) {
                    TaskHelper helper = DeviceIds.helper;
                    helper.application = application;
                    String deviceId = TaskHelper.readDeviceId(application);
                    if (!TextUtils.isEmpty(deviceId)) {
                        helper.deviceId = deviceId;
                    } else {
                        TaskHelper.requestDeviceId(application, helper);
                    }
                }
                // The flag is set even when application is null, so a later call with a real
                // application does nothing.
                initialized = true;
            }
        }
    }

    /**
     * Returns an identifier unique to this device.
     */
    public static String getDeviceId(Context application) {
        if (cachedIdentifier == null) {
            synchronized (DeviceIds.class) {
                if (cachedIdentifier == null) {
                    // If readDeviceId yields null, the check below stores an empty string. The
                    // identifier then stays cached as empty and readDeviceId is not called again.
                    cachedIdentifier = TaskHelper.readDeviceId(application);
                }
            }
        }
        if (cachedIdentifier == null) {
            cachedIdentifier = "";
        }

        return cachedIdentifier;
    }

    /**
     * Returns a stable identifier derived from the Android ID.
     */
    public static String getAndroidId(Context application) {
        if (cachedAndroidId == null) {
            synchronized (DeviceIds.class) {
                if (cachedAndroidId == null) {
                    String androidId = "";
                    if (application != null) {
                        String stableId = android.provider.Settings.Secure.getString(application.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                        // A null setting, or one equal to this fixed value, is treated as absent
                        // and cached as the empty string, so callers never get null.
                        if (stableId != null && !"9774d56d682e549c".equals(stableId)) {
                            androidId = stableId;
                        }
                    }
                    cachedAndroidId = androidId;
                }
            }
        }
        if (cachedAndroidId == null) {
            cachedAndroidId = "";
        }
        return cachedAndroidId;
    }
}
