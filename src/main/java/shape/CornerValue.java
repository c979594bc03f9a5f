package shape;

import com.google.android.material.shape.CornerSize;

/** Material's corner size, under the name the shape corners use. */
public interface CornerValue extends CornerSize {
}
