package core;

import android.content.Context;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** The Application and Kotlin's Closeable.use() close step under the names the network interceptors use. */
public final class AppPrefs {
    public static Context app = Z0.DeviceInfo.application();

    private AppPrefs() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
