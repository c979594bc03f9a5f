package app.task2

import android.content.Context
import android.graphics.Bitmap

/** prefs.AppPrefs.saveBitmap under the name the camera screen uses. */
object AppPrefs {
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, context: Context, name: String): String =
        prefs.AppPrefs.saveBitmap(bitmap, context, name)
}
