package app.button;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Reports each button as an item of a single-row collection, at the column given by its position
 * in the group.
 */
public final class ToggleGroupAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialButtonToggleGroup group;

    public ToggleGroupAccessibilityDelegate(MaterialButtonToggleGroup materialButtonToggleGroup) {
        group = materialButtonToggleGroup;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Stays -1 if the view is not a MaterialButton or is not found among the group's children.
        int indexWithinGroup = -1;
        if ((view instanceof MaterialButton)) {
            MaterialButtonToggleGroup selectionGroup = group;
            int buttonIndex = 0;
            int selectionGroupSize = selectionGroup.getChildCount();
            int index = 0;
            // Only earlier children that are visible MaterialButtons are counted.
            // Example: children [button, other view, button] give the third child index 1 when the
            // first is visible.
            while (index < selectionGroupSize) {
                if (selectionGroup.getChildAt(index) == view) {
                    indexWithinGroup = buttonIndex;
                    break;
                }
                if ((selectionGroup.getChildAt(index) instanceof MaterialButton) && selectionGroup.getChildAt(index).getVisibility() != View.GONE) {
                    buttonIndex++;
                }
                index++;
            }

        }
        // The arguments are row 0, row span 1, the computed column, column span 1 and not a
        // heading; the last value is the button's checked state.
        accessibilityNodeInfoCompat.setCollectionItemInfo(
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0,
                        1,
                        indexWithinGroup, 1,
                        false,
                        ((MaterialButton) view).isChecked()));
    }
}
