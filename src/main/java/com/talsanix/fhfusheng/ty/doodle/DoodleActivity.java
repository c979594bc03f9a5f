package com.talsanix.fhfusheng.ty.doodle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.talsanix.fhfusheng.R;
import com.velvivel.ctl.app.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.carousel.DoodleBitmapCallback;
import callbacks.ColorPickerCallback;
import dialog.ColorPickerDialog;
import dialog.DialogActionListener;
import doodle.DoodleParams;
import selector.ImageSelectorView;
import u1.DoodleCanvas;
import u1.DoodleItem;
import u1.PenType;
import u1.SelectionController;
import x1.ResultCallback;

/**
 * Doodle editor on a photo (imagePath) or a template (imageId). Saving returns RESULT_OK with the
 * saved file under key_image_path, or -111 on error; leaving without saving returns 10000, which
 * the camera takes as "retake".
 */
public class DoodleActivity extends BaseActivity {
    public static final String KEY_PARAMS = "key_doodle_params";
    public static final String KEY_IMAGE_PATH = "key_image_path";
    public static final int RESULT_ERROR = -111;
    public static final int RESULT_BACK = 10000;

    public FrameLayout container;
    public DoodleCanvas doodleCanvas;
    // The same view as doodleCanvas, under the name the colour dialog uses
    public DoodleCanvas doodleView;
    public SelectionController selectionController;
    public DoodleParams params;

    public DoodleActivity() {
        super(R.layout.activity_doodle);
    }

    public static void startActivityForResult(Activity activity, DoodleParams params, int requestCode) {
        Intent intent = new Intent(activity, DoodleActivity.class);
        intent.putExtra(KEY_PARAMS, params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without params there is no image to load, so it closes with no result set, which the
        // caller gets as RESULT_CANCELED.
        params = (DoodleParams) getIntent().getSerializableExtra(KEY_PARAMS);
        if (params == null) {
            finish();
            return;
        }
        // Either flag turns on full screen.
        if (params.isFullScreen || params.fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // imagePath wins; imageId is used only when imagePath is null.
        Bitmap bitmap = params.imagePath != null
                ? u.ImageTransforms.loadScaledBitmap(2048, 2048, params.imagePath)
                : BitmapFactory.decodeResource(getResources(), params.imageId);
        // A failed decode ends before any view is built, so doodleCanvas stays null; onBackPressed
        // allows for that.
        if (bitmap == null) {
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        container = findViewById(R.id.doodle_container);
        doodleCanvas = new DoodleCanvas(this, bitmap);
        // Both fields point to one canvas; replacing the canvas means setting both.
        doodleView = doodleCanvas;
        selectionController = new SelectionController(this, doodleCanvas);
        doodleCanvas.selectionController = selectionController;
        doodleCanvas.supportScaleItem = params.supportScaleItem;
        // Size is paintSize if positive, else paintUnitSize if positive, else 6; paintSize 0 with
        // paintUnitSize 4 gives 4.
        doodleCanvas.setSize(params.paintSize > 0 ? params.paintSize : params.paintUnitSize > 0 ? params.paintUnitSize : 6);
        // A colour of 0 counts as unset and keeps the canvas default, so fully transparent cannot
        // be passed in.
        if (params.paintColor != 0) {
            doodleCanvas.setColor(new brush.BrushColor(params.paintColor));
        }
        // -1 is MATCH_PARENT on both sides, so the canvas fills the container.
        container.addView(doodleCanvas, new FrameLayout.LayoutParams(-1, -1));

        findViewById(R.id.doodle_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.doodle_pen).setOnClickListener(v -> setPen(PenType.BRUSH));
        findViewById(R.id.doodle_picture).setOnClickListener(v -> setPen(PenType.BITMAP));
        findViewById(R.id.doodle_undo).setOnClickListener(v -> doodleCanvas.undo());
        findViewById(R.id.doodle_save).setOnClickListener(v -> save());
        findViewById(R.id.doodle_color).setOnClickListener(v -> {
            ColorPickerDialog dialog = new ColorPickerDialog(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
            dialog.host = new ColorPickerCallback(this);
            dialog.show();
        });
        // Starting on the brush marks a pen button selected from the start.
        setPen(PenType.BRUSH);
    }

    private void setPen(PenType pen) {
        doodleCanvas.pen = pen;
        findViewById(R.id.doodle_pen).setSelected(pen == PenType.BRUSH);
        findViewById(R.id.doodle_picture).setSelected(pen == PenType.BITMAP);
        if (pen == PenType.BITMAP) {
            Toast.makeText(this, R.string.doodle_picture_hint, Toast.LENGTH_SHORT).show();
        }
        doodleCanvas.refresh();
    }

    /** Opens the image selector; the picked image is added at (x, y), or replaces item's. */
    public void selectImage(float x, float y, DoodleItem item) {
        // From API 33 image reads need READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // Asks and returns; the selector opens only on a later call made once the permission
            // is held.
            requestPermissions(new String[]{permission}, 1);
            return;
        }
        DoodleBitmapCallback callback = new DoodleBitmapCallback();
        callback.x = x;
        callback.y = y;
        callback.item = item;
        callback.activity = this;
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Light_NoActionBar);
        dialog.setContentView(new ImageSelectorView(this, false, 1, new ResultCallback() {
            @Override
            public void onResult(ArrayList paths) {
                dialog.dismiss();
                // An empty pick only dismisses; the callback hears neither a result nor a cancel.
                if (!paths.isEmpty()) {
                    callback.onResult(paths);
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                callback.onCancel();
            }
        }));
        dialog.show();
    }

    /** Writes the doodle as JPEG, adds it to the gallery and returns its path. */
    private void save() {
        // Rendered on the UI thread before the worker starts; the worker only compresses and
        // writes.
        Bitmap result = doodleCanvas.render();
        new Thread(() -> {
            String path = null;
            try {
                File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Doodle");
                dir.mkdirs();
                // Named by the current time in milliseconds plus .jpg.
                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    result.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                // The gallery copy
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                    result.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                // path is set only after both writes succeed; any exception leaves it null, which
                // gives RESULT_ERROR.
                path = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A final copy, since the lambda cannot capture path, which is reassigned.
            String saved = path;
            // The result is set and the screen finished back on the UI thread.
            runOnUiThread(() -> {
                if (saved == null) {
                    setResult(RESULT_ERROR);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra(KEY_IMAGE_PATH, saved));
                }
                finish();
            });
        }).start();
    }

    /** Leaving with items drawn asks first. */
    @Override
    public void onBackPressed() {
        // With no canvas (a failed start) or nothing drawn it leaves at once with RESULT_BACK.
        if (doodleCanvas == null || doodleCanvas.items.isEmpty()) {
            setResult(RESULT_BACK);
            super.onBackPressed();
            return;
        }
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.doodle_confirm_dialog);
        DialogActionListener listener = new DialogActionListener(dialog, v -> {
            setResult(RESULT_BACK);
            finish();
        });
        // The background and both buttons share one listener, which holds the leave action.
        for (int id : new int[]{R.id.dialog_bg, R.id.dialog_enter_btn_01, R.id.dialog_enter_btn_02}) {
            dialog.findViewById(id).setOnClickListener(listener);
        }
        dialog.show();
    }
}
