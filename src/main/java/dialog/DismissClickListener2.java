/*
 * Cancel button: closes the color dialog and leaves the brush as it was.
 */
package dialog;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {
    public final ColorPickerDialog dialog;

    public DismissClickListener2(ColorPickerDialog colorPickerDialog) {
        this.dialog = colorPickerDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
