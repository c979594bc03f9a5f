package camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.core.state.ScreenCallback
import app.task.DispatchRunnable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Decodes picture bytes off the main thread, turns the bitmap by the picture's rotation, and hands
 * it on the main thread to the picture-taken job (DispatchRunnable type 19).
 */
object BitmapDecoder {
    /**
     * A single thread decodes requests one at a time, in the order they were submitted.
     */
    private val worker: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun decode(data: ByteArray, options: BitmapFactory.Options, rotation: Int, callback: ScreenCallback) {
        val request = BitmapRequest(callback)
        worker.execute {
            var bitmap: Bitmap? = BitmapFactory.decodeByteArray(data, 0, data.size, options)
            // Multiples of 360, including 0, skip the extra rotated copy; a failed decode stays
            // null.
            if (bitmap != null && rotation % 360 != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            // Posted to the main thread whether or not decoding worked, so the job must handle a
            // null bitmap.
            mainHandler.post(DispatchRunnable(DispatchRunnable.TYPE_TAKEN_PHOTO, bitmap, request))
        }
    }
}
