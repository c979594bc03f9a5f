package camera;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;

/** The parts of a CameraView picture that the picture dispatch reads. */
public final class CapturedPicture {
    public final boolean snapshot;
    public final int rotation;
    public final byte[] data;
    public final PictureFormat format;

    public CapturedPicture(PictureResult result) {
        this.snapshot = result.isSnapshot();
        this.rotation = result.getRotation();
        this.data = result.getData();
        this.format = result.getFormat();
    }
}
