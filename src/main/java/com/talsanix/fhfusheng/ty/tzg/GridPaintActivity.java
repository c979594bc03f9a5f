package com.talsanix.fhfusheng.ty.tzg;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.talsanix.fhfusheng.R;
import com.talsanix.fhfusheng.ty.kb.PaintActivity;
import com.talsanix.fhfusheng.ty.view.CircleView;
import com.talsanix.fhfusheng.ty.view.GridPadView;
import com.talsanix.fhfusheng.ty.view.HandWriteEditView;
import com.velvivel.ctl.app.BaseActivity;

import app.paint.ClearTextListener;
import app.paint.ImageSaveRunnable;
import app.paint.PermissionDialogListener;
import app.ui.widget.ColorPicker;
import app.ui.widget.PickerCallback;
import sign.SignStyle;
import u1.BackPressCallback;

/**
 * Grid paint board: each glyph written in the 田 grid becomes a character of the text above it
 * (delete, space, new line, clear); the text is saved as an image to the gallery and the works
 * list.
 */
public class GridPaintActivity extends BaseActivity implements PickerCallback {
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public HandWriteEditView textInput;
    // The written text; null when nothing has been written or after clear
    public Editable currentText;
    public String saveFormat = "JPG";
    public int backgroundColor;
    public String savedPath;
    // 0 until the storage permission has been refused once
    public int permissionRefusals;
    // Save result: message 2 = failed
    public Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 2) {
            WaitDialog.dismiss();
            Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
        }
        // Messages other than 2 are consumed and dropped.
        return true;
    });
    private GridPadView pad;
    private CircleView penButton;

    public GridPaintActivity() {
        super(R.layout.activity_grid_paint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textInput = findViewById(R.id.text_input);
        pad = findViewById(R.id.grid_pad);
        penButton = findViewById(R.id.pen_button);
        com.bumptech.glide.Helpers.disableSoftInput(this, textInput);
        // Focus keeps a cursor in the text, and the cursor sets where glyphs and keys insert.
        textInput.requestFocus();
        ColorPicker.loadStyle(this);
        // The stored colour and size reach the pad and pen button before any pick.
        onColorSelected(SignStyle.color);
        onSizeSelected(SignStyle.sizeLevel);
        pad.onGlyph = this::insertGlyph;
        penButton.setOnClickListener(v -> {
            ColorPicker picker = new ColorPicker(this);
            picker.callback = this;
            picker.show(v);
        });
        findViewById(R.id.grid_delete).setOnClickListener(v -> {
            // getSelectionStart is -1 with no cursor; at 0 or -1 nothing is deleted. A glyph is
            // one character, so it goes whole.
            int start = textInput.getSelectionStart();
            if (start > 0) {
                textInput.getText().delete(start - 1, start);
            }
        });
        findViewById(R.id.grid_space).setOnClickListener(v -> insert(" "));
        findViewById(R.id.grid_enter).setOnClickListener(v -> insert("\n"));
        findViewById(R.id.grid_clear).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.doodle_clear_title)
                .setPositiveButton(R.string.doodle_ok, new ClearTextListener(this))
                .setNegativeButton(R.string.doodle_cancel, null)
                .show());
        findViewById(R.id.grid_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.grid_save).setOnClickListener(v -> save());
    }

    private void insert(CharSequence text) {
        // commitGlyph runs before the insert, so anything it emits lands ahead of the space or
        // break.
        pad.commitGlyph();
        // A missing cursor (-1) is clamped to 0, inserting at the start.
        textInput.getText().insert(Math.max(0, textInput.getSelectionStart()), text);
        // Marks the text as written for save and back.
        currentText = textInput.getText();
    }

    /** The pad square shrinks to one character of the text. */
    private void insertGlyph(Bitmap glyph) {
        // The square side is 1.1 times the text size: 40 px text gives a 44 px glyph.
        int side = Math.round(textInput.getTextSize() * 1.1f);
        // U+FFFC is the object replacement character that the ImageSpan draws over.
        SpannableString character = new SpannableString("\uFFFC");
        // EXCLUSIVE_EXCLUSIVE keeps text typed beside the glyph out of its span.
        character.setSpan(new ImageSpan(this, Bitmap.createScaledBitmap(glyph, side, side, true)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textInput.getText().insert(Math.max(0, textInput.getSelectionStart()), character);
        currentText = textInput.getText();
    }

    @Override
    public void onColorSelected(int color) {
        pad.setPaintColor(color);
        penButton.setPaintColor(color);
    }

    @Override
    public void onSizeSelected(int level) {
        penButton.setRadiusLevel(level);
        // The pad is larger than a character, so its strokes are drawn twice as wide
        pad.setPaintWidth(ColorPicker.paintWidths[level] * 2);
    }

    /** The text drawn on bg, the size of its layout. */
    public Bitmap renderBitmap(int bg) {
        // Needs a laid-out view; getLayout() is null before the first layout pass.
        Layout layout = textInput.getLayout();
        // Height is the text plus vertical padding, e.g. 300 + 16 + 16 = 332; both sides are at
        // least 1 because createBitmap rejects 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, textInput.getWidth()), Math.max(1, layout.getHeight() + textInput.getTotalPaddingTop() + textInput.getTotalPaddingBottom()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bg);
        // Shifting by the padding places the text where it sits on screen.
        canvas.translate(textInput.getTotalPaddingLeft(), textInput.getTotalPaddingTop());
        layout.draw(canvas);
        return bitmap;
    }

    private void save() {
        // A pending glyph is committed before the emptiness check, so it counts.
        pad.commitGlyph();
        // Whitespace-only text counts as empty; a glyph's U+FFFC survives trim, so a lone glyph
        // passes.
        if (currentText == null || currentText.toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.doodle_save_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        for (String permission : storagePermissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                MessageDialog.show(getString(R.string.doodle_permission_title), getString(R.string.doodle_save_permission),
                                getString(R.string.doodle_ok), getString(R.string.doodle_cancel))
                        .setOkButton(new PermissionDialogListener(this, 1))
                        .setCancelButton(new PermissionDialogListener(this, 0));
                return;
            }
        }
        textInput.clearFocus();
        WaitDialog.show("保存中...");
        new Thread(new ImageSaveRunnable(this, 0)).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        findViewById(R.id.permission_store_hint_view).setVisibility(View.GONE);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // Counts every refusal.
                permissionRefusals++;
                return;
            }
        }
        save();
    }

    /** Leaving with text written asks first. */
    @Override
    public void onBackPressed() {
        // Any text, even spaces, asks before leaving, while save treats blank text as empty.
        if (currentText != null && currentText.length() > 0) {
            CustomDialog.show(new BackPressCallback(this)).setMaskColor(0x80000000);
        } else {
            super.onBackPressed();
        }
    }

    /** Puts the saved file first in the works list. */
    public static void afterSave(GridPaintActivity activity) {
        // Writes to the same works list as the free drawing board.
        PaintActivity.recordWork(activity.savedPath);
    }
}
