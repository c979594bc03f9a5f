package com.talsanix.fhfusheng

import android.app.Application
import com.kongzue.dialogx.DialogX
import prefs.AppPrefs

/**
 * Opens the app's shared preferences before any screen reads them, and readies DialogX for the
 * dialogs the screens show.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Null until onCreate runs.
        instance = this
        // Set before any screen runs, since recordWork reads AppPrefs.sp without a null check.
        AppPrefs.sp = getSharedPreferences("fhfusheng", MODE_PRIVATE)
        DialogX.init(this)
    }

    companion object {
        @JvmField
        var instance: App? = null
    }
}
