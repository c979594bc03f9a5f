package com.bumptech.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.Closeable;
import java.io.IOException;

/**
 * The app's small utilities (not part of Glide). installTime and updateTime cache the install and
 * update times of the event report. Subclasses are callbacks on a floating action button: A when
 * it moves, C when it is detached.
 */
public class c_2 {
    public static long installTime;
    public static long updateTime;

    // Last known location, GPS first, then network; null without permission or fix.
    @SuppressLint("MissingPermission")
    public static Location s(Context context) {
        // getSystemService may return null; the caller gets null rather than an exception.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // The network fix is read only when GPS has no cached fix.
            return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            // SecurityException comes without location permission; IllegalArgumentException comes
            // when a provider does not exist on the device.
            return null;
        }
    }

    // dp to px, rounded.
    public static int q(Context context, int dp) {
        // Adding 0.5 before truncating rounds to nearest for non-negative sizes: 10 dp at density
        // 2.625 is 26.25, plus 0.5 gives 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Null is ignored and an IOException from close is dropped.
     */
    public static void m(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Does nothing here; subclasses override it.
     */
    public void A(FloatingActionButton fab) {
    }

    /**
     * Does nothing here; subclasses override it.
     */
    public void C() {
    }
}
