/*
 * Confirm listener for an input dialog: it dismisses the dialog, then hands the trimmed field text
 * to the input handler by storing it as the tag of a text view and passing that view as the click
 * source.
 */
package dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ui.InputConfirmHandler;

public final class TaggedConfirmListener implements View.OnClickListener {
    public final EditText editText;
    public final Dialog dialog;
    public final View.OnClickListener listener;
    public final TextView textView;

    public TaggedConfirmListener(Dialog dialog, InputConfirmHandler inputHandler, TextView textView, EditText editText) {
        this.dialog = dialog;
        this.listener = inputHandler;
        this.textView = textView;
        this.editText = editText;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        View.OnClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            // After trimming, " abc " arrives as "abc"; the text travels only in the tag, so the
            // receiver reads it with getTag() on the view it gets.
            String trim = ("" + this.editText.getText()).trim();
            View view2 = this.textView;
            view2.setTag(trim);
            onClickListener.onClick(view2);
        }
    }
}
