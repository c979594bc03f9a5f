/*
 * Reacts to a BeautyActivity seek bar only when the finger is lifted: the bar's final progress is
 * stored on the activity and BeautySaveRunnable mode 1 starts on a new thread.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import com.talsanix.fhfusheng.home.BeautyActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;

import checks.Preconditions;

public final class BeautySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final BeautyActivity activity;

    public BeautySeekBarListener(BeautyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Intermediate progress is ignored, so dragging triggers no work until release.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        final BeautyActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Mode 0 writes the progress to touchStartX, any other mode to touchStartY; a null
                // seekBar turns into a null progress handed to checkNotNull.
                final Integer progress = seekBar != null ? seekBar.getProgress() : null;
                Preconditions.checkNotNull(progress);
                activity.touchStartX = progress.intValue();
                WaitDialog.show("...");
                // Each release starts its own thread, so quick repeated releases can run several
                // of these tasks at the same time.
                new Thread(new BeautySaveRunnable(activity, 1)).start();
                return;
            default:
                final Integer progress2 = seekBar != null ? seekBar.getProgress() : null;
                Preconditions.checkNotNull(progress2);
                activity.touchStartY = progress2.intValue();
                WaitDialog.show("...");
                new Thread(new BeautySaveRunnable(activity, 1)).start();
                return;
        }
    }
}
