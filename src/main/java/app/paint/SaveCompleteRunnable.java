/*
 * Runs on the UI thread once an image has been written. It broadcasts a media scan for the Uri,
 * shows a success toast, dismisses the wait dialog, calls afterSave and finishes the activity.
 * Both mode values take the same steps.
 */
package app.paint;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.talsanix.fhfusheng.ty.tzg.GridPaintActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;

public final class SaveCompleteRunnable implements Runnable {
    public final int mode;
    public final GridPaintActivity activity;
    public final Uri uri;

    public SaveCompleteRunnable(GridPaintActivity gridPaintActivity, Uri uri, int mode) {
        this.mode = mode;
        this.activity = gridPaintActivity;
        this.uri = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Uri uri = this.uri;
        GridPaintActivity gridPaintActivity = this.activity;
        switch (mode) {
            case 0:
                // Asks the media scanner to index the new Uri.
                gridPaintActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                Toast.makeText(gridPaintActivity, "保存成功", Toast.LENGTH_SHORT).show();
                WaitDialog.dismiss();
                GridPaintActivity.afterSave(gridPaintActivity);
                // finish comes last, so afterSave runs while the activity is still active.
                gridPaintActivity.finish();
                break;
            default:
                gridPaintActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                Toast.makeText(gridPaintActivity, "保存成功", Toast.LENGTH_SHORT).show();
                WaitDialog.dismiss();
                GridPaintActivity.afterSave(gridPaintActivity);
                gridPaintActivity.finish();
                break;
        }
    }
}
