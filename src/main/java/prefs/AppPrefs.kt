package prefs

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The app's preferences and its two bitmap helpers. [sp] is set by the Application when the app
 * starts; Java reads it as the static field `AppPrefs.sp`.
 */
object AppPrefs {
    /**
     * Reading it before the Application sets it throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var sp: SharedPreferences

    /** VIP flag; nothing in the app sets it, so every user counts as non-VIP. */
    @JvmStatic
    fun isVipUser(): Boolean = sp.getBoolean("is_vip", false)

    /**
     * Writes [bitmap] as a JPEG named [name] into the app's files/images folder and returns its
     * absolute path, or "" when it cannot be written.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, context: Context, name: String): String {
        val dir = File(context.filesDir, "images")
        // If the folder can't be made, opening the file throws an IOException and "" is returned.
        dir.mkdirs()
        val file = File(dir, name)
        return try {
            // Quality 100. A file of the same name is overwritten.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /** Draws [view] into an ARGB_8888 bitmap of the view's size. */
    @JvmStatic
    fun captureView(view: View): Bitmap {
        // The view must be laid out. A width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
