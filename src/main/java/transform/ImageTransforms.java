package transform;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

/** Turns a decoded photo upright by the orientation stored in its file. */
public final class ImageTransforms {

    private ImageTransforms() {
    }

    public static Bitmap process(Bitmap bitmap, String path) {
        int degrees = 0;
        try {
            // Unreadable files or files without the tag count as 0 degrees.
            degrees = new ExifInterface(path).getRotationDegrees();
        } catch (Exception ignored) {
        }
        if (degrees == 0) {
            // The input comes back as it is when no turn is needed.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // filter true smooths the turned pixels. The result is a new bitmap, and the input is not
        // recycled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
