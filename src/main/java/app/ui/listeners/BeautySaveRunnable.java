package app.ui.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.talsanix.fhfusheng.home.BeautyActivity;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import prefs.AppPrefs;

/**
 * Mode 1 (worker thread) applies the beauty level (touchStartX, 0-100: skin smoothing and a little
 * brightening) and the blemish level (touchStartY, 0-100: blemishes smoothed away) to the photo
 * and shows it; mode 0 (main thread) saves the shown photo to the gallery and the works list, then
 * closes the screen.
 */
public final class BeautySaveRunnable implements Runnable {
    public final BeautyActivity activity;
    public final int mode;

    public BeautySaveRunnable(BeautyActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any mode other than 1 saves.
        if (mode == 1) {
            apply();
        } else {
            try {
                save();
            } catch (java.io.IOException e) {
                // IOException is rethrown unchecked because Runnable.run cannot throw it.
                throw new RuntimeException(e);
            }
        }
    }

    private void apply() {
        Bitmap source = BitmapFactory.decodeFile(activity.getImagePath());
        // With both levels at 0, the decoded photo is shown without filters.
        Bitmap result = source;
        float beauty = activity.touchStartX;
        float blemish = activity.touchStartY;
        if (source != null && (beauty > 0 || blemish > 0)) {
            GPUImageFilterGroup group = new GPUImageFilterGroup();
            group.addFilter(new GPUImageFilter());
            if (beauty > 0) {
                // Beauty 50 gives blur distance 6 and brightness 0.125. Beauty 100 gives 11 and
                // 0.25.
                group.addFilter(new GPUImageBilateralBlurFilter(1f + beauty / 10f));
                group.addFilter(new GPUImageBrightnessFilter(beauty / 400f));
            }
            if (blemish > 0) {
                // The radius steps every 25: blemish 1..24 gives 1, 25 gives 2, and 100 gives 5.
                group.addFilter(new GPUImageKuwaharaFilter(1 + (int) (blemish / 25f)));
            }
            GPUImage gpuImage = new GPUImage(activity);
            gpuImage.setFilter(group);
            result = gpuImage.getBitmapWithFilterApplied(source);
        }
        final Bitmap shown = result;
        // Views change only on the main thread. The dialog closes even when there is no photo.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shown != null) {
                    activity.getViewBinding().ivPhoto.setImageBitmap(shown);
                }
                WaitDialog.dismiss();
            }
        });
    }

    private void save() throws java.io.IOException {
        String path = AppPrefs.saveBitmap(AppPrefs.captureView(activity.getViewBinding().ivPhoto), activity, UUID.randomUUID() + ".jpg");
        // An empty path means nothing was saved, so nothing else happens.
        if (path.length() <= 0) {
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        if (uri == null) {
            return;
        }
        OutputStream stream = resolver.openOutputStream(uri);
        if (stream == null) {
            return;
        }
        // Quality 100 re-encodes the saved file into the gallery entry at the highest JPEG
        // quality.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        stream.flush();
        stream.close();
        // The scan broadcast makes the new image show in gallery apps.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        WaitDialog.dismiss();
        // The new work goes first in the works list.
        SharedPreferences sp = AppPrefs.sp;
        // The list is a JSON array of file paths. An empty string means there are no works yet.
        String json = sp.getString("ty_list", "");
        ArrayList<String> works = new ArrayList<>();
        if (json != null && json.length() > 0) {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                works.add(element.getAsString());
            }
        }
        // Newest first: index 0 is always the latest saved work.
        works.add(0, path);
        sp.edit().putString("ty_list", new Gson().toJson(works)).apply();
        // The screen finishes only after the works list has been stored.
        activity.finish();
    }
}
