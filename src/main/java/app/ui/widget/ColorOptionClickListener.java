/*
 * Handles a tap on one option circle of a ColorPicker. Mode 0 picks a pen colour from
 * ColorPicker.COLORS by index, and any other mode picks a size level equal to the index. Either
 * way the previously selected circle is unchecked, the tapped one is checked and recorded on the
 * picker, the value is copied into a static SignStyle field, saved to the "sp_sign_setting"
 * preferences, and finally passed to the picker's callback if one is set.
 */
package app.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.talsanix.fhfusheng.ty.view.CircleView;

import sign.SignStyle;

public final class ColorOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final ColorPicker picker;
    public final CircleView circle;
    /**
     * Position in COLORS in colour mode, or the size level itself in size mode.
     */
    public final int index;

    public ColorOptionClickListener(ColorPicker picker, CircleView circle, int index, int mode) {
        this.mode = mode;
        this.picker = picker;
        this.circle = circle;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ColorPicker colorPicker;
        switch (mode) {
            case 0:
                colorPicker = this.picker;
                CircleView circleView = colorPicker.selectedColorView;
                // Null before the first selection, so there is nothing to uncheck.
                if (circleView != null) {
                    circleView.setChecked(false);
                }
                circle.setChecked(true);
                // index must lie within COLORS; Color.parseColor throws IllegalArgumentException
                // on a string it cannot parse.
                colorPicker.color = Color.parseColor(ColorPicker.COLORS[index]);
                colorPicker.selectedColorView = circle;
                SignStyle.color = colorPicker.color;
                SharedPreferences.Editor edit = colorPicker.context.getSharedPreferences("sp_sign_setting", Context.MODE_PRIVATE).edit();
                edit.putInt("color", colorPicker.color);
                // apply writes to disk asynchronously, so the click handler does not block on
                // storage.
                edit.apply();
                if (colorPicker.callback != null) {
                    colorPicker.callback.onColorSelected(colorPicker.color);
                    return;
                }
                return;
            default: {
                colorPicker = this.picker;
                circleView = colorPicker.selectedSizeView;
                if (circleView != null) {
                    circleView.setChecked(false);
                }
                circle.setChecked(true);
                colorPicker.selectedSizeView = circle;
                // A static field, so the new level is visible to every reader of SignStyle and not
                // just this picker.
                SignStyle.sizeLevel = index;
                SharedPreferences.Editor edit2 = colorPicker.context.getSharedPreferences("sp_sign_setting", Context.MODE_PRIVATE).edit();
                edit2.putInt("sizeLevel", index);
                edit2.apply();
                if (colorPicker.callback != null) {
                    colorPicker.callback.onSizeSelected(index);
                    return;
                }
                return;
            }
        }
    }
}
