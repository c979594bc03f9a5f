/*
 * Exposes an ImageView's image matrix as a Property so an animator can read and write it.
 */
package animation;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
  // Reused on every get() to avoid allocating a new matrix.
  public final Matrix tempMatrix;

  public ImageMatrixProperty() {
    super(Matrix.class, "imageMatrixProperty");
    this.tempMatrix = new Matrix();
  }

  /**
   * Each call overwrites and returns the same shared matrix, so callers must copy it before the
   * next get.
   */
  @Override
  public Object get(Object target) {
    ImageView view = (ImageView)target;
    this.tempMatrix.set(view.getImageMatrix());
    return this.tempMatrix;
  }

  @Override
  public void set(Object target, Object value) {
    ((ImageView)target).setImageMatrix(((Matrix)value));
  }
}
