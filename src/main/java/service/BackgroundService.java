package service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.constraintlayout.helper.widget.a_2;

/**
 * Start service base: once created it posts a_2 kind 18, which logs and stops the service.
 */
public class BackgroundService extends Service {
    public static int serviceId = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        // Posted, so it runs only after onCreate has returned.
        new Handler(Looper.getMainLooper()).post(new a_2(18, this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding returns no interface.
        return null;
    }
}
