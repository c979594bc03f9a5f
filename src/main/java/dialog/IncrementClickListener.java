/*
 * Plus button: raises the seek bar by one, capped at its max, so at max it stays put.
 */
package dialog;

import android.view.View;
import android.widget.SeekBar;

public class IncrementClickListener implements View.OnClickListener {
    public final SeekBar seekBar;

    public IncrementClickListener(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void onClick(View view) {
        this.seekBar.setProgress(Math.min(this.seekBar.getMax(), this.seekBar.getProgress() + 1));
    }
}
