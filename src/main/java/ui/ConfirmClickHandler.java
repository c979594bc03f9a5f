package ui;

import android.view.View;

/** Positive action of a confirm dialog (see dialog.DialogActionListener). */
public interface ConfirmClickHandler extends View.OnClickListener {
}
