package shape;

import com.google.android.material.shape.ShapeAppearanceModel;

/** Material's shape appearance (corners and edges), under the name the button helper uses. */
public class ShapeAppearance extends ShapeAppearanceModel {
}
