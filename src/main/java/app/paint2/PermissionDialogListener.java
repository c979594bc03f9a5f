/*
 * Handles a MessageDialog button for the storage-permission prompt in PaintActivity. onButtonClick
 * hands every click to requestStoragePermission, and index alone decides what that does. For a
 * non-zero index it updates the activity's permission panel and title text and starts the storage
 * permission request through PermissionRequest.request. It dismisses the dialog last.
 */
package app.paint2;

import dialog.DialogButtonListener;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talsanix.fhfusheng.ty.R;
import com.talsanix.fhfusheng.ty.kb.PaintActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;

/**
 * 权限说明对话框的按钮监听器
 */
public final class PermissionDialogListener implements DialogButtonListener {
    /**
     * Index 0 only calls the dialog's dismiss(). Any other value also updates the permission UI and
     * requests storage permission.
     */
    public final int index;
    public final PaintActivity activity;

    public PermissionDialogListener(PaintActivity paintActivity, int index) {
        this.index = index;
        this.activity = paintActivity;
    }

    public final void requestStoragePermission(MessageDialog dialog) {
        switch (index) {
            case 0:
                dialog.dismiss();
                break;
            default: {
                String[] storagePermissions = PaintActivity.storagePermissions;
                PaintActivity paintActivity = activity;
                // permissionDenied 0 shows rel2. Any other value instead shows a toast asking the
                // user to enable the permission in settings.
                if (paintActivity.permissionDenied == 0) {
                    paintActivity.findViewById(R.id.rel2).setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(paintActivity, "请到设置页面打开对应权限", Toast.LENGTH_SHORT).show();
                }
                // 更新权限说明文案
                TextView dialogTitle = paintActivity.findViewById(R.id.permission_dialog_title);
                // The title text is replaced before the permission request is made.
                dialogTitle.setText("使用完整图库功能需要获取您的存储权限，以保证能选择您的相册图片以及涂鸦照片进行照片的正常存储。");
                // 申请存储权限
                androidx.vectordrawable.graphics.drawable.PermissionRequest.request(paintActivity, storagePermissions);
                dialog.dismiss();
                break;
            }
        }
    }

    @Override
    public final void onButtonClick(MessageDialog dialog, View view) {
        // Both cases make the same call, so the clicked view is not used and the outcome depends
        // only on index.
        switch (index) {
            case 0:
                requestStoragePermission(dialog);
                break;
            default:
                requestStoragePermission(dialog);
                break;
        }
    }
}
