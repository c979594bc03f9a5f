package photo

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.kongzue.dialogx.dialogs.WaitDialog
import com.talsanix.fhfusheng.home.PhotoActivity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Analyze mode of the camera screen: takes the bitmap shown in the preview into [captured], keeps
 * it as the photo, and closes the "拍摄中..." dialog.
 */
@Suppress("UNUSED_PARAMETER")
fun PhotoCaptureTask(
    captured: Ref.ObjectRef<Any?>,
    activity: PhotoActivity,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    captured.element = (activity.binding.previewImage.drawable as? BitmapDrawable)?.bitmap
    (captured.element as Bitmap?)?.let { activity.savePicture(it) }
    WaitDialog.dismiss()
}
