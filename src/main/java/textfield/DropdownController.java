package textfield;

import android.widget.AutoCompleteTextView;

/**
 * The end icon of a dropdown field: it shows whether the popup of autoCompleteView is open;
 * popupShowing is the last state shown.
 */
public abstract class DropdownController {
    public AutoCompleteTextView autoCompleteView;
    /**
     * The last state shown. Compare it with the popup's real state to see whether the icon is
     * stale.
     */
    public boolean popupShowing;

    public abstract void updateEndIcon(boolean popupShowing);
}
