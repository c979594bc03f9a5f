/*
 * Pushes typed sizes into the seek bar. Text that isn't a whole number, such as empty or "-", is
 * ignored, and values of 0 or less become 1.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

public class TextToSeekBarWatcher implements TextWatcher {
    public final SeekBar seekBar;
    public final EditText input;

    public TextToSeekBarWatcher(SeekBar seekBar, EditText editText) {
        this.seekBar = seekBar;
        this.input = editText;
      }


      public void afterTextChanged(Editable editable) {
      }

      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        try {
          int value = Integer.parseInt(charSequence.toString());
          if (value <= 0) {
            value = 1;
          }
          // Acting only on a changed value stops the loop with ProgressTextSyncListener and with
          // this method's own setText. The text is rewritten with the seek bar's clamped value;
          // for example, 500 above a max of 100 shows "100".
          if (value != this.seekBar.getProgress()) {
            this.seekBar.setProgress(value);
            this.input.setText(this.seekBar.getProgress() + "");
            this.input.setSelection(this.input.getText().toString().length());
          }
        } catch (Exception ignored) {
        }
      }

}
