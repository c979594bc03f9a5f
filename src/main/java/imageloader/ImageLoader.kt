package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.LruCache
import java.io.File

/** Placeholder while loading and what to show when loading fails. */
class LoaderConfig {
    @JvmField
    var placeholder: Drawable? = null

    @JvmField
    var errorDrawable: Drawable? = null
}

/** Loads images of local files (paths or file:// URIs). */
class LocalFileHandler(@JvmField val context: Context) {
    fun canHandle(path: String): Boolean = !path.contains("://") || path.startsWith("file://")

    fun load(path: String): Bitmap? = BitmapFactory.decodeFile(File(path.removePrefix("file://")).path)
}

/**
 * Image loader with a memory cache of [maxMemory] bytes (none given, i.e. 0 or less: an eighth of
 * the heap, at most 2 GB); [handlers] turn paths into bitmaps.
 */
class ImageLoader(@JvmField val context: Context, maxMemory: Int) {
    @JvmField
    val handlers: MutableList<LocalFileHandler> = ArrayList()

    @JvmField
    val config = LoaderConfig()

    @JvmField
    val cache = object : LruCache<String, Bitmap>(
        if (maxMemory > 0) maxMemory else minOf(Runtime.getRuntime().maxMemory() / 8, Int.MAX_VALUE.toLong()).toInt()
    ) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /** The bitmap of [path], from the cache or the first handler that can read it; null when none can. */
    fun load(path: String): Bitmap? {
        cache.get(path)?.let { return it }
        val bitmap = handlers.firstOrNull { it.canHandle(path) }?.load(path) ?: return null
        cache.put(path, bitmap)
        return bitmap
    }
}
