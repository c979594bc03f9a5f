package com.talsanix.fhfusheng

import android.app.Application
import prefs.AppPrefs

/**
 * Opens the app's shared preferences before any screen reads them.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppPrefs.sp = getSharedPreferences("fhfusheng", MODE_PRIVATE)
    }
}
