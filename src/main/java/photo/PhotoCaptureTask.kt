package photo

import android.graphics.drawable.BitmapDrawable
import com.kongzue.dialogx.dialogs.WaitDialog
import com.talsanix.fhfusheng.home.PhotoActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.r_2

/**
 * Analyse-mode capture: the picture shown in the preview is kept (captured.element) and saved like
 * a plain capture, then the "拍摄中..." dialog closes.
 */
class PhotoCaptureTask(
    private val captured: r_2,
    private val activity: PhotoActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = (activity.viewBinding.previewImage.drawable as? BitmapDrawable)?.bitmap
        captured.element = bitmap
        if (bitmap != null) {
            activity.savePhoto(bitmap)
        }
        WaitDialog.dismiss()
    }
}
