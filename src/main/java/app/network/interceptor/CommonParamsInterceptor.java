/*
 * Adds a fixed set of client headers to each outgoing request and then passes the request down the
 * OkHttp chain. The headers are token, appKey, the Android SDK level, the app's version name from
 * the package manager, and a channel read from the manifest meta-data key CHANNEL. Any failure
 * while reading package data is rethrown unchanged, and the request is then not sent.
 */
package app.network.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import config.AppConstants;

import core.AppContext;

public final class CommonParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            Request.Builder requestBuilder = chain.request().newBuilder();

            requestBuilder.addHeader("token", "");
            requestBuilder.addHeader("appKey", AppConstants.APP_KEY);
            requestBuilder.addHeader("osVersion", String.valueOf(Build.VERSION.SDK_INT));
            Context context = AppContext.app;
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Throws if the package has no version name, so no request goes out without an
            // appVersion header.
            kotlin.jvm.internal.Intrinsics.checkNotNull(pi.versionName);
            requestBuilder.addHeader("appVersion", pi.versionName);
            Context context2 = AppContext.app;
            ApplicationInfo appInfo = context2.getPackageManager().getApplicationInfo(context2.getPackageName(), PackageManager.GET_META_DATA);
            String channelName = appInfo.metaData.getString("CHANNEL");
            // A missing CHANNEL meta-data entry is sent as "unknown".
            if (channelName == null) channelName = "unknown";
            requestBuilder.addHeader("appChannel", channelName);

            return chain.proceed(requestBuilder.build());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // passes checked exceptions through without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write "throw sneakyThrow(t)", so the
        // compiler sees that the path ends there.
        throw (T) thrown;
    }
}
