package core;

import android.content.Context;

/** The Application under the name the network interceptors use. */
public final class AppPrefs {
    public static Context app = Z0.b_2.g();

    private AppPrefs() {
    }
}
