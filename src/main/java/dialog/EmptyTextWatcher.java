/*
 * Text watcher that enables a text view only while an edit field holds non-blank text, and
 * switches the view's text color to match each state.
 */
package dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class EmptyTextWatcher implements TextWatcher {
    public final EditText editText;
    public final TextView textView;

    public EmptyTextWatcher(EditText editText, TextView textView) {
        this.editText = editText;
        this.textView = textView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Reads the edit field's whole text rather than the changed sequence and trims it, so
        // input of only spaces such as "   " still counts as empty.
        boolean isEmpty = TextUtils.isEmpty(("" + this.editText.getText()).trim());
        TextView textView = this.textView;
        if (isEmpty) {
            textView.setEnabled(false);
            // The parameter i is reused to hold the color, and each branch picks a fixed ARGB
            // color int that is applied below.
            i = -5000269;
        } else {
            textView.setEnabled(true);
            i = -14474461;
        }
        textView.setTextColor(i);
    }
}
