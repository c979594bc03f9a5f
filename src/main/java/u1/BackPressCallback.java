package u1;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.talsanix.fhfusheng.R;

import app.paint.DismissDialogListener;
import app.paint.FinishAndDismissListener;

/** Exit confirmation of the grid paint board; the same dialog as callback.BackPressCallback. */
public class BackPressCallback extends callback.BackPressCallback {
    public BackPressCallback(Object host) {
        super(host);
    }

    /**
     * The layout must contain exit_confirm and exit_cancel, or findViewById returns null here.
     */
    @Override
    public void onBind(CustomDialog dialog, View v) {
        v.findViewById(R.id.exit_confirm).setOnClickListener(new FinishAndDismissListener(this, dialog));
        v.findViewById(R.id.exit_cancel).setOnClickListener(new DismissDialogListener(dialog));
    }
}
