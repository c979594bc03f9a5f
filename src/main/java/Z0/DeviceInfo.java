package Z0;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.util.UUID;

/** App-wide helpers: the Application, and the device details the event report sends. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The running Application. */
    public static Application application() {
        return com.talsanix.fhfusheng.App.instance;
    }

    /** OAID: the app carries no OAID provider, so there is none to send. */
    public static String oaid() {
        // This is an empty string, never null, so callers can send it as is.
        return "";
    }

    /** How the device is online: "wifi", "mobile", or "" when offline. */
    public static String networkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork needs API 23 and the network-state permission.
        NetworkCapabilities caps = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (caps == null) {
            return "";
        }
        // Wi-Fi wins when a network has both Wi-Fi and cellular transport.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        // Other transports, such as Ethernet, also give "".
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "mobile" : "";
    }

    /** This install's id: a random UUID made once and kept in the preferences ("uuid"). */
    public static String installId() {
        SharedPreferences sp = prefs.AppPrefs.getSp();
        String uuid = sp.getString("uuid", null);
        // The id is made only on the first call. Clearing app data makes a new one.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /** True on an emulator (the build values emulator images carry). */
    public static boolean isEmulator() {
        // Any single match counts, so a real device carrying such build values also reports true.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu");
    }
}
