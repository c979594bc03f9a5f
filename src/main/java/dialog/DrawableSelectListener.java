/*
 * Swatch click: hands the clicked ImageView's drawable to the wheel as its texture; the cast
 * expects the BitmapDrawable that ColorPickerDialog sets on each swatch.
 */
package dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

public class DrawableSelectListener implements View.OnClickListener {
    public final ColorWheelView picker;

      public DrawableSelectListener(ColorWheelView colorWheelView) {
        this.picker = colorWheelView;
      }

      public void onClick(View view) {
        this.picker.setDrawable((BitmapDrawable) ((ImageView) view).getDrawable());
      }
}
