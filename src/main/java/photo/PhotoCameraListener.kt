package photo

import app.task.DispatchRunnable
import camera.CameraEventDispatcher
import camera.CapturedPicture
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.talsanix.fhfusheng.home.PhotoActivity

/** Camera listener of the camera screen: a taken picture goes to the picture-result job (type 23). */
open class PhotoCameraListener(@JvmField val activity: PhotoActivity) : CameraListener() {
    override fun onPictureTaken(result: PictureResult) {
        // Runs on the camera callback's thread. The dispatcher is given this listener only.
        DispatchRunnable(
            DispatchRunnable.TYPE_BITMAP_PICTURE_RESULT, CapturedPicture(result), CameraEventDispatcher(listOf(this))
        ).run()
    }
}
