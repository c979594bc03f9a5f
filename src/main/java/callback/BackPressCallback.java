package callback;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.talsanix.fhfusheng.R;

import app.paint2.DismissDialogListener;
import app.paint2.ExitActivityListener;

/** Exit confirmation of the paint board (CustomDialog): confirm leaves host, cancel stays. */
public class BackPressCallback extends OnBindView<CustomDialog> {
    public final Object host;

    public BackPressCallback(Object host) {
        // onBind looks up exit_confirm and exit_cancel, so this layout must contain both.
        super(R.layout.doodle_exit_dialog);
        this.host = host;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        // Views are wired in onBind because they exist only once the dialog has inflated the
        // layout.
        v.findViewById(R.id.exit_confirm).setOnClickListener(new ExitActivityListener(this, dialog));
        v.findViewById(R.id.exit_cancel).setOnClickListener(new DismissDialogListener(dialog));
    }
}
