/*
 * Posted to the UI thread by SaveTask once the image is in MediaStore. It asks the media scanner
 * to scan the new Uri, shows a success toast, dismisses the wait dialog, records the save with
 * addToHistory and finishes the activity.
 */
package app.paint2;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.talsanix.fhfusheng.ty.kb.PaintActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * 保存完成后的回调
 */
public final class SaveCompleteTask implements Runnable {
    public final int mode;
    public final PaintActivity activity;
    public final Uri savedUri;

    public SaveCompleteTask(PaintActivity paintActivity, Uri uri, int mode) {
        this.mode = mode;
        this.activity = paintActivity;
        this.savedUri = uri;
    }

    @Override
    public final void run() {
        PaintActivity act = this.activity;
        Uri uri = this.savedUri;
        // Modes 0 and 1 run the same steps, and any other mode value also takes the default
        // branch.
        switch (mode) {
            case 0:
                // The media scanner is notified first; then the toast is shown, WaitDialog.dismiss is
                // called and the history is updated.
                act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                Toast.makeText(act, "保存成功", Toast.LENGTH_SHORT).show();
                WaitDialog.dismiss();
                // Called before finish, while the activity is not yet finishing.
                PaintActivity.addToHistory(act);
                act.finish();
                break;
            default:
                act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                Toast.makeText(act, "保存成功", Toast.LENGTH_SHORT).show();
                WaitDialog.dismiss();
                PaintActivity.addToHistory(act);
                act.finish();
                break;
        }
    }
}
