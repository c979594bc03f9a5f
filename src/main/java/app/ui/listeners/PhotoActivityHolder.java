package app.ui.listeners;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.talsanix.fhfusheng.home.PhotoActivity;

import app.task.DispatchRunnable;
import camera.CameraEventDispatcher;
import camera.CapturedPicture;

/**
 * The photo screen's camera listener (also named photo.PhotoCameraListener): CameraView hands it
 * the picture, which goes on through the app's picture dispatch (DispatchRunnable type 23).
 */
public final class PhotoActivityHolder extends CameraListener {

    public final PhotoActivity activity;

    public PhotoActivityHolder(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        new DispatchRunnable(DispatchRunnable.TYPE_BITMAP_PICTURE_RESULT, new CapturedPicture(result),
                new CameraEventDispatcher(this)).run();
    }
}
