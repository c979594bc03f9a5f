package core;

import android.content.Context;

/** The Application, for the network interceptors. */
public final class AppContext {
    public static Context app = Z0.b_2.g();

    private AppContext() {
    }
}
