package gesture;

import android.graphics.Matrix;
import android.widget.ImageView;

/** A zoomable image: its matrix, the largest scale it allows, and how the matrix reaches the image. */
public class GestureView {

    public final ImageView imageView;
    public final Matrix matrix = new Matrix();
    public float maxScale = 3f;

    public GestureView(ImageView imageView) {
        this.imageView = imageView;
    }

    /** The current zoom of the matrix. */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Shows the image through the matrix. */
    public void applyMatrix() {
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
    }
}
