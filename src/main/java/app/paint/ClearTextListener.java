/*
 * Dialog button handler that empties the activity's text input, moves the caret to 0 and clears
 * currentText.
 */
package app.paint;

import android.content.DialogInterface;

import com.talsanix.fhfusheng.ty.tzg.GridPaintActivity;

public final class ClearTextListener implements DialogInterface.OnClickListener {
    public final GridPaintActivity activity;

    public ClearTextListener(GridPaintActivity gridPaintActivity) {
        this.activity = gridPaintActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        GridPaintActivity gridPaintActivity = this.activity;
        gridPaintActivity.textInput.setText("");
        // Index 0 is the only valid caret position once the text is empty.
        gridPaintActivity.textInput.setSelection(0);
        gridPaintActivity.currentText = null;
    }
}
