package androidx.constraintlayout.core.state;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.talsanix.fhfusheng.home.PhotoActivity;

/**
 * App callbacks chosen by kind; b is the screen they act on. Kind 1: OK of the photo screen's
 * storage prompt asks for the storage permissions (request code 1). Kind 10: the photo screen a
 * decoded picture goes to (camera.BitmapRequest). A dialog listener returns false so the dialog
 * closes.
 */
public final class a_2 implements OnDialogButtonClickListener<MessageDialog> {
    public final int a;
    public final Object b;

    public a_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View view) {
        switch (a) {
            case 1:
                PhotoActivity activity = (PhotoActivity) b;
                activity.requestAppPermissions(activity.permissions, 1);
                return false;
            default:
                return false;
        }
    }
}
