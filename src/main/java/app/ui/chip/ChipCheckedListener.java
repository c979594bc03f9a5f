/*
 * Implements the checked-change listener for one Chip, which it keeps in a public final field; the
 * callback receives the toggled button and its new checked state.
 */
package app.ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

// 将选中状态变化转发给 Chip 持有的监听器
public final class ChipCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }
}
