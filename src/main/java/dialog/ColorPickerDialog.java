package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import callbacks.ColorPickerCallback;

/**
 * ConfirmClickListener reads host, so host must be set before a confirm click.
 */
public class ColorPickerDialog extends Dialog {
    // Receives the chosen brush color and size
    public ColorPickerCallback host;

    public ColorPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
