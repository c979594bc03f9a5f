package app.network.interceptor;

import R3.G_2;
import R3.L_2;
import R3.y_2;

import W3.e_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import config.AppConstants;

import core.AppPrefs;

/**
 * Adds app identity values to every request before passing it down the chain.
 */
public final class CommonParamsInterceptor implements y_2 {
    @Override
    public L_2 a(e_2 chain) {
        try {
            G_2 requestBuilder = chain.e.c();

            // The token value is always sent as an empty string here.
            requestBuilder.a("token", "");
            requestBuilder.a("appKey", AppConstants.APP_KEY);
            requestBuilder.a("osVersion", String.valueOf(Build.VERSION.SDK_INT));
            Context context = AppPrefs.app;
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            b2.a_2.f(pi.versionName);
            requestBuilder.a("appVersion", pi.versionName);
            Context context2 = AppPrefs.app;
            ApplicationInfo appInfo = context2.getPackageManager().getApplicationInfo(context2.getPackageName(), PackageManager.GET_META_DATA);
            String channelName = appInfo.metaData.getString("CHANNEL");
            // A missing CHANNEL meta-data entry is reported as "unknown".
            if (channelName == null) channelName = "unknown";
            requestBuilder.a("appChannel", channelName);

            return chain.b(requestBuilder.b());
        } catch (Throwable t) {
            // Checked exceptions such as NameNotFoundException propagate unchanged rather than
            // wrapped.
            throw sneakyThrow(t);
        }
    }

    // passes checked exceptions through without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
