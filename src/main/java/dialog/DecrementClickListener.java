/*
 * Minus button: lowers the seek bar by one but stops at 1, so progress 1 stays 1.
 */
package dialog;

import android.view.View;
import android.widget.SeekBar;

public class DecrementClickListener implements View.OnClickListener {
    public final SeekBar seekBar;

     public DecrementClickListener(SeekBar seekBar) {
        this.seekBar = seekBar;
      }

      public void onClick(View view) {
        this.seekBar.setProgress(Math.max(1, this.seekBar.getProgress() - 1));
      }

}
