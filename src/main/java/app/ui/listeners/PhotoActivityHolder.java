package app.ui.listeners;

import com.talsanix.fhfusheng.home.PhotoActivity;

import photo.PhotoCameraListener;

/**
 * The photo screen's camera listener (photo.PhotoCameraListener): CameraView hands it the taken
 * picture; its public field activity is the screen.
 */
public final class PhotoActivityHolder extends PhotoCameraListener {

    public PhotoActivityHolder(PhotoActivity activity) {
        super(activity);
    }

}
