package core;

import android.content.Context;

/** The Application, for the network interceptors. */
public final class AppContext {
    public static Context app = Z0.DeviceInfo.application();

    private AppContext() {
    }
}
