package androidx.constraintlayout.core.state;

import android.view.View;
import android.widget.Toast;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.talsanix.fhfusheng.home.PhotoActivity;
import com.talsanix.fhfusheng.main.fragment.TuyaFragment;
import com.talsanix.fhfusheng.ty.ImagePreviewActivity;

/**
 * App callbacks chosen by kind; b is the screen they act on. Kind 1: OK of the photo screen's
 * storage prompt asks for the storage permissions (request code 1). Kinds 3 (doodle tab) and 4 (image
 * preview): OK of the storage prompt shows the permission tip, or after a refusal a toast, and asks
 * for the storage permissions (request code 1). Kind 10: the photo screen a
 * decoded picture goes to (camera.BitmapRequest). A dialog listener returns false so the dialog
 * closes.
 */
public final class ScreenCallback implements OnDialogButtonClickListener<MessageDialog> {
    public final int a;
    public final Object b;

    public ScreenCallback(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View view) {
        // b must be the type its kind expects, or the cast throws ClassCastException.
        switch (a) {
            case 1:
                PhotoActivity activity = (PhotoActivity) b;
                // This uses the same request code 1 as kinds 3 and 4.
                activity.requestAppPermissions(activity.permissions, 1);
                return false;
            case 3: {
                TuyaFragment fragment = (TuyaFragment) b;
                // Zero means no earlier refusal, so the in-page tip shows. After a refusal, a
                // toast points to the settings instead.
                if (fragment.getPermissionDenied() == 0) {
                    fragment.getViewBinding().layoutPermissionTip.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(fragment.requireContext(), "请到设置页面打开对应权限", Toast.LENGTH_SHORT).show();
                }
                // Permissions are asked for in both branches, after the tip or the toast.
                fragment.requestPermissions(fragment.storagePermissions, 1);
                return false;
            }
            case 4: {
                ImagePreviewActivity preview = (ImagePreviewActivity) b;
                if (preview.permissionState == 0) {
                    preview.viewBinding.rlPermissionTip.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(preview, "请到设置页面打开对应权限", Toast.LENGTH_SHORT).show();
                }
                preview.requestPermissions(preview.storagePermissions, 1);
                return false;
            }
            // Kind 10 and any other kind do nothing here, and the dialog closes.
            default:
                return false;
        }
    }
}
