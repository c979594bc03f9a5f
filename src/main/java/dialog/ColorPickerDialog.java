/*
 * Builds the brush dialog over the host's doodle canvas: a color wheel sized from the screen
 * width, a row of three checkerboard texture swatches, and a size control. The size control's seek
 * bar, text field and minus/plus buttons stay in step with each other. host must be assigned
 * before the dialog is shown, since onCreate reads its doodle view. Nothing reaches the canvas
 * until OK, where ConfirmClickListener reads the wheel and the seek bar.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.talsanix.fhfusheng.R;

import brush.BrushColor;
import callbacks.ColorPickerCallback;
import imaging.ImageTransforms;
import u1.DoodleCanvas;

public class ColorPickerDialog extends Dialog {
    // Receives the chosen brush color and size
    public ColorPickerCallback host;

    public ColorPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colour wheel, texture swatches, size row (- seek + text), cancel / OK
        setContentView(R.layout.doodle_color_dialog);
        Context context = getContext();
        DoodleCanvas doodle = host.target.doodleView;
        // The wheel is square at three quarters of the screen width; for example, 1080 px gives
        // 810 px.
        int side = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        ColorWheelView wheel = new ColorWheelView(context, side, side);
        BrushColor current = doodle.getColor();
        // Only a plain color preloads the wheel; with a texture brush the wheel keeps its initial
        // black.
        if (current.bitmap == null) {
            wheel.setColor(current.color);
        }
        ((FrameLayout) findViewById(R.id.color_wheel_container)).addView(wheel);

        LinearLayout textures = findViewById(R.id.color_texture_row);
        // 40 dp converted to pixels, for example 110 px at density 2.75.
        int cell = Math.round(40 * context.getResources().getDisplayMetrics().density);
        int[][] pairs = {{0xFFE91E63, 0xFFFFEB3B}, {0xFF3F51B5, 0xFF00BCD4}, {0xFF4CAF50, 0xFFFFFFFF}};
        for (int[] pair : pairs) {
            // Each swatch is a 32 x 32 checkerboard: the first color fills it and the second
            // covers the top-left and bottom-right 16 px quarters.
            Bitmap bitmap = Bitmap.createBitmap(32, 32, ImageTransforms.bitmapConfig);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(pair[0]);
            Paint paint = new Paint();
            paint.setColor(pair[1]);
            canvas.drawRect(0, 0, 16, 16, paint);
            canvas.drawRect(16, 16, 32, 32, paint);
            ImageView swatch = new ImageView(context);
            swatch.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
            swatch.setOnClickListener(new DrawableSelectListener(wheel));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cell, cell);
            params.setMargins(cell / 4, 0, cell / 4, 0);
            textures.addView(swatch, params);
        }

        SeekBar seekBar = findViewById(R.id.color_size_seek);
        EditText sizeText = findViewById(R.id.color_size_text);
        // The seek bar starts at the brush size rounded, never below 1.
        seekBar.setProgress(Math.max(1, Math.round(doodle.getSize())));
        sizeText.setText(String.valueOf(seekBar.getProgress()));
        // Each listener copies its side into the other; the text watcher's equality check ends the
        // round trip.
        seekBar.setOnSeekBarChangeListener(new ProgressTextSyncListener(sizeText));
        sizeText.addTextChangedListener(new TextToSeekBarWatcher(seekBar, sizeText));
        findViewById(R.id.color_size_minus).setOnClickListener(new DecrementClickListener(seekBar));
        findViewById(R.id.color_size_plus).setOnClickListener(new IncrementClickListener(seekBar));
        findViewById(R.id.color_cancel).setOnClickListener(new DismissClickListener2(this));
        findViewById(R.id.color_ok).setOnClickListener(new ConfirmClickListener(this, wheel, seekBar));
    }

}
