/*
 * Copies seek bar progress into the size text field and moves the caret to the end; progress 0 is
 * not shown but bounced back to 1.
 */
package dialog;

import android.widget.EditText;
import android.widget.SeekBar;

public class ProgressTextSyncListener implements SeekBar.OnSeekBarChangeListener {
    public final EditText input;

    public ProgressTextSyncListener(EditText editText) {
        this.input = editText;
      }


      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress == 0) {
          // setProgress(1) calls this listener again, and that call writes "1" into the field.
          seekBar.setProgress(1);
        } else {
          this.input.setText(progress + "");
          this.input.setSelection(this.input.getText().toString().length());
        }
      }
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      public void onStopTrackingTouch(SeekBar seekBar) {
      }
}
