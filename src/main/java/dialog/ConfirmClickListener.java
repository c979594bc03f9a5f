/*
 * Applies the dialog's choice to the host's doodle view when OK is pressed, then dismisses the
 * dialog on either path. A texture chosen on the wheel wins over its color. The drawable becomes a
 * bitmap brush, otherwise the wheel's color becomes a solid brush. In both cases the seek bar's
 * progress becomes the brush size.
 */
package dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;

import imaging.ImageTransforms;

import brush.BrushColor;

import callbacks.ColorPickerCallback;

public class ConfirmClickListener implements View.OnClickListener {
    public final ColorPickerDialog dialog;
    public final ColorWheelView picker;
    public final SeekBar seekBar;

     public ConfirmClickListener(ColorPickerDialog colorPickerDialog, ColorWheelView colorWheelView, SeekBar seekBar) {
        this.dialog = colorPickerDialog;
        this.picker = colorWheelView;
        this.seekBar = seekBar;
      }

      public void onClick(View view) {

        if (this.picker.getDrawable() != null) {
          ColorPickerCallback host = this.dialog.host;
          Drawable drawable = this.picker.getDrawable();
          int progress = this.seekBar.getProgress();
          host.getClass();
          Bitmap.Config config = ImageTransforms.bitmapConfig;
          Bitmap bitmap = null;
          if (drawable != null) {
            // A BitmapDrawable's own bitmap is used as it is; any other drawable is drawn into a
            // new bitmap.
            if (drawable instanceof BitmapDrawable) {
              bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
              // Render any other drawable into a bitmap; a plain color only needs 2x2 pixels
              try {
                Bitmap rendered;
                if (drawable instanceof ColorDrawable) {
                  // A ColorDrawable reports an intrinsic size of -1, which createBitmap would
                  // reject, so a 2 x 2 bitmap is enough for one flat color.
                  rendered = Bitmap.createBitmap(2, 2, config);
                } else {
                  rendered = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
                }
                Canvas canvas = new Canvas(rendered);
                // Stretches the drawable over the whole bitmap before drawing.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                bitmap = rendered;
              } catch (Exception e) {
                // If rendering fails, the stack trace is printed, bitmap stays null, and that null
                // is what reaches the BrushColor below.
                e.printStackTrace();
              }
            }
          }
          host.target.doodleView.setColor(new BrushColor(bitmap));
          host.target.doodleView.setSize(progress);
        } else {
          ColorPickerCallback host = this.dialog.host;
          int color = this.picker.getColor();
          int progress = this.seekBar.getProgress();
          host.target.doodleView.setColor(new BrushColor(color));
          host.target.doodleView.setSize(progress);
        }

        this.dialog.dismiss();
      }
}
