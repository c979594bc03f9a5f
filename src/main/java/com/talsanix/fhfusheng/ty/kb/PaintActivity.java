package com.talsanix.fhfusheng.ty.kb;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.talsanix.fhfusheng.R;
import com.talsanix.fhfusheng.ty.view.CircleView;
import com.talsanix.fhfusheng.ty.view.PaintView;
import com.velvivel.ctl.app.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.paint2.PermissionDialogListener;
import app.paint2.SaveTask;
import app.ui.widget.ColorPicker;
import callback.BackPressCallback;
import picker.ActivityHandler;
import picker.CompositeDataSource;
import prefs.AppPrefs;
import sign.SignStyle;

/**
 * Free drawing board: draw with the finger, pen colour and size from the popup, save to the gallery
 * and the works list (ty_list). Extras: crop (trim the blank border), format ("JPG"/"PNG"),
 * background (colour under the drawing).
 */
public class PaintActivity extends BaseActivity {
    /**
     * Saving needs both permissions; missing either stops the save.
     */
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public PaintView paintView;
    public CircleView sizeButton;
    public boolean cropEnabled;
    public String outputFormat;
    public int backgroundColor;
    // Save result: message 2 = failed
    public Handler handler;
    public String savedPath;
    // 0 until the storage permission has been refused once
    public int permissionDenied;

    public PaintActivity() {
        super(R.layout.activity_paint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new ActivityHandler(this, 1);
        cropEnabled = getIntent().getBooleanExtra("crop", false);
        // A missing format falls back to JPG.
        outputFormat = getIntent().getStringExtra("format") == null ? "JPG" : getIntent().getStringExtra("format");
        // Transparent when the extra is absent.
        backgroundColor = getIntent().getIntExtra("background", Color.TRANSPARENT);
        paintView = findViewById(R.id.paint_view);
        sizeButton = findViewById(R.id.size_button);
        ColorPicker.loadStyle(this);
        CompositeDataSource callback = new CompositeDataSource(0, this);
        // The stored colour and size are applied at start, so the view and button match the last
        // choice before the picker opens.
        callback.onColorSelected(SignStyle.color);
        callback.onSizeSelected(SignStyle.sizeLevel);
        sizeButton.setOnClickListener(v -> {
            ColorPicker picker = new ColorPicker(this);
            // Every picker shares the one callback made in onCreate.
            picker.callback = callback;
            picker.show(v);
        });
        findViewById(R.id.paint_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.paint_save).setOnClickListener(v -> save());
    }

    private void save() {
        // An empty board has nothing to save (SaveTask cannot lay a background under nothing)
        if (!paintView.hasDrawing) {
            Toast.makeText(this, R.string.doodle_save_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // One missing permission is enough to show the explanation and stop; OK (1) and cancel (0)
        // use the same listener class.
        for (String permission : storagePermissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                MessageDialog.show(getString(R.string.doodle_permission_title), getString(R.string.doodle_save_permission),
                                getString(R.string.doodle_ok), getString(R.string.doodle_cancel))
                        .setOkButton(new PermissionDialogListener(this, 1))
                        .setCancelButton(new PermissionDialogListener(this, 0));
                return;
            }
        }
        WaitDialog.show("保存中...");
        new Thread(new SaveTask(this, 0)).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The hint is hidden whatever the outcome.
        findViewById(R.id.rel2).setVisibility(View.GONE);
        // Any refusal stops here. An empty grantResults, as for an interrupted request, falls
        // through to save(), which checks again.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // A flag set to 1, not a count of refusals.
                permissionDenied = 1;
                return;
            }
        }
        save();
    }

    /** Leaving with a drawing asks first. */
    @Override
    public void onBackPressed() {
        if (paintView.hasDrawing) {
            // 0x80 alpha is 128 of 255, about half-opaque black behind the dialog.
            CustomDialog.show(new BackPressCallback(this)).setMaskColor(0x80000000);
        } else {
            super.onBackPressed();
        }
    }

    /** Puts the saved file first in the works list. */
    public static void addToHistory(PaintActivity activity) {
        recordWork(activity.savedPath);
    }

    /** ty_list: JSON array of saved paths, newest first. */
    public static void recordWork(String path) {
        SharedPreferences sp = AppPrefs.sp;
        // An empty default means no list has been saved yet.
        String json = sp.getString("ty_list", "");
        ArrayList<String> list = new ArrayList<>();
        if (json != null && !json.isEmpty()) {
            list.addAll(Arrays.asList(new Gson().fromJson(json, String[].class)));
        }
        // Newest goes to index 0; duplicates are kept, so saving the same path twice lists it
        // twice.
        list.add(0, path);
        // apply updates memory at once and writes to disk in the background.
        sp.edit().putString("ty_list", new Gson().toJson(list)).apply();
    }
}
