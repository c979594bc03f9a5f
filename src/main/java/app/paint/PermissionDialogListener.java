/*
 * Button handler for a message dialog in the grid paint activity. Mode 0 only dismisses the
 * dialog. Any other mode shows an in-page storage permission hint or a toast, sets the hint text,
 * requests the storage permissions and dismisses.
 */
package app.paint;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talsanix.fhfusheng.ty.R;
import com.talsanix.fhfusheng.ty.tzg.GridPaintActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;

import dialog.DialogButtonListener;

public final class PermissionDialogListener implements DialogButtonListener {
    public final int mode;
    public final GridPaintActivity activity;

    public PermissionDialogListener(GridPaintActivity gridPaintActivity, int mode) {
        this.mode = mode;
        this.activity = gridPaintActivity;
    }

    public final void handleClick(MessageDialog messageDialog) {
        GridPaintActivity gridPaintActivity = this.activity;
        switch (mode) {
            case 0:
                messageDialog.dismiss();
                break;
            default:
                String[] permissions = GridPaintActivity.storagePermissions;
                // A permissionRefusals count of 0 reveals the hint view; any other count shows a
                // toast instead.
                if (gridPaintActivity.permissionRefusals == 0) {
                    gridPaintActivity.findViewById(R.id.permission_store_hint_view).setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(gridPaintActivity, "请到设置页面打开对应权限", Toast.LENGTH_SHORT).show();
                }
                ((TextView) gridPaintActivity.findViewById(R.id.store_permission_hint_text)).setText("使用完整图库功能需要获取您的存储权限，以保证能选择您的相册图片以及涂鸦照片进行照片的正常存储。");
                // The request goes through ApiCompat with code 1; the dialog is dismissed after
                // the request starts.
                ApiCompat.requestActivityPermissions(gridPaintActivity, permissions);
                messageDialog.dismiss();
                break;
        }
    }

    @Override
    public final void onButtonClick(MessageDialog messageDialog, View view) {
        // Both branches call handleClick, which makes its own switch on mode.
        switch (this.mode) {
            case 0:
                handleClick(messageDialog);
                break;
            default:
                handleClick(messageDialog);
                break;
        }
    }
}
