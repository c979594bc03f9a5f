package ui;

import android.view.View;

/** Receives the confirmed input: the trimmed text is the tag of the view passed in. */
public interface InputConfirmHandler extends View.OnClickListener {
}
