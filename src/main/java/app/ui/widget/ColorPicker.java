package app.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talsanix.fhfusheng.R;
import com.talsanix.fhfusheng.ty.view.CircleView;

import sign.SignStyle;

/**
 * Pen popup of the paint boards (layout_sign_paint_setting): a row of colours and a row of sizes.
 * A pick is stored in SignStyle and prefs sp_sign_setting, then passed to callback.
 */
public class ColorPicker {
    /**
     * Entry i of COLORS fills child i of sign_color_row, so that row needs at least this many
     * CircleView children.
     */
    public static final String[] COLORS = {"#101010", "#E53935", "#0DB901", "#1E88E5", "#FFB300"};
    // Pen widths in dp, by size level
    public static final int[] paintWidths = {2, 4, 6, 9, 13};

    public final Context context;
    public int color;
    public CircleView selectedColorView;
    public CircleView selectedSizeView;
    public PickerCallback callback;
    private final PopupWindow popup;

    public ColorPicker(Context context) {
        this.context = context;
        // Reads SignStyle as it stands now, so saved prefs show here only if loadStyle has already
        // run.
        this.color = SignStyle.color;
        View root = LayoutInflater.from(context).inflate(R.layout.layout_sign_paint_setting, null);
        ViewGroup colors = root.findViewById(R.id.sign_color_row);
        ViewGroup sizes = root.findViewById(R.id.sign_size_row);
        for (int i = 0; i < COLORS.length; i++) {
            CircleView view = (CircleView) colors.getChildAt(i);
            view.setPaintColor(Color.parseColor(COLORS[i]));
            view.setOnClickListener(new ColorOptionClickListener(this, view, i, 0));
            // Only an exact ARGB match checks a circle; a stored colour outside COLORS leaves
            // selectedColorView null.
            if (Color.parseColor(COLORS[i]) == color) {
                view.setChecked(true);
                selectedColorView = view;
            }
        }
        for (int i = 0; i < paintWidths.length; i++) {
            CircleView view = (CircleView) sizes.getChildAt(i);
            view.setPaintColor(Color.GRAY);
            view.setRadiusLevel(i);
            view.setOnClickListener(new ColorOptionClickListener(this, view, i, 1));
            // sizeLevel indexes paintWidths, and loadStyle keeps it within 0..4 for the five
            // sizes.
            if (i == SignStyle.sizeLevel) {
                view.setChecked(true);
                selectedSizeView = view;
            }
        }
        // A focusable popup with a background and outside touch enabled is dismissed by a tap
        // outside it.
        popup = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
    }

    /** Loads the saved pen (prefs sp_sign_setting) into SignStyle. */
    public static void loadStyle(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_sign_setting", Context.MODE_PRIVATE);
        SignStyle.color = sp.getInt("color", SignStyle.color);
        // A stored level is clamped into 0..paintWidths.length - 1, so 7 becomes 4 and -2 becomes
        // 0.
        SignStyle.sizeLevel = Math.min(paintWidths.length - 1, Math.max(0, sp.getInt("sizeLevel", SignStyle.sizeLevel)));
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }
}
