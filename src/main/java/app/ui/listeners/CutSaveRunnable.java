/*
 * Runs one of two CutActivity steps by mode. Mode 0 resets the crop overlay to cover the displayed
 * bitmap and reapplies the chosen ratio. Any other mode renders ivResult to a JPEG file named by a
 * random UUID and decodes that file. It then writes the image again into the shared image
 * collection through MediaStore and prepends the file path to the JSON string list under ty_list,
 * then closes the activity. Each of its three failure checks shows a toast and dismisses the wait
 * dialog instead.
 */
package app.ui.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.talsanix.fhfusheng.home.CutActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

import checks.Preconditions;
import prefs.AppPrefs;

public final class CutSaveRunnable implements Runnable {
    public final int mode;
    public final CutActivity activity;

    public CutSaveRunnable(CutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            CutActivity activity = this.activity;
            switch (mode) {
                case 0: {
                    Preconditions.checkNotNullParameter(activity, "this$0");
                    // getBitmapRect gives the bitmap's area on screen, so the crop frame starts
                    // over the whole image before applyCropRatio runs.
                    RectF bitmapRect = activity.getViewBinding().viewImage.getBitmapRect();
                    Preconditions.checkNotNullExpressionValue(bitmapRect, "getBitmapRect(...)");
                    activity.getViewBinding().cropImageView.setCropRect(bitmapRect);
                    activity.applyCropRatio();
                    return;
                }
                default: {
                    Preconditions.checkNotNullParameter(activity, "this$0");
                    ImageView ivResult = activity.getViewBinding().ivResult;
                    Preconditions.checkNotNullExpressionValue(ivResult, "ivResult");
                    // The random UUID name gives each save its own file name.
                    String path = AppPrefs.saveBitmap(AppPrefs.captureView(ivResult), activity, UUID.randomUUID() + ".jpg");
                    // An empty path means the file was not written, so the method stops, hides the
                    // wait dialog and shows the failure.
                    if (path.length() <= 0) {
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                        WaitDialog.dismiss();
                        return;
                    }
                    ContentResolver contentResolver = activity.getContentResolver();
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // The row is inserted with empty ContentValues, so no display name or MIME
                    // type is supplied; the URI it returns is where the JPEG is written.
                    Uri uri = contentResolver != null ? contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()) : null;
                    if (uri != null) {
                        // A null URI or stream ends the method like an empty path, without
                        // finishing.
                        OutputStream stream = contentResolver.openOutputStream(uri);
                        if (stream != null) {
                            // Quality 100 re-encodes the decoded file at the highest JPEG setting;
                            // the scanner broadcast then asks the system to index the new URI.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.flush();
                            stream.close();
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                            WaitDialog.dismiss();
                            SharedPreferences sharedPreferences = AppPrefs.sp;
                            if (sharedPreferences == null) {
                                Preconditions.throwUninitializedPropertyAccessException("sp");
                                throw null;
                            }
                            // ty_list holds a JSON array of path strings; when the key is absent
                            // the default read has length 0, so parsing is skipped and the list
                            // starts empty.
                            String string = sharedPreferences.getString("ty_list", "");
                            ArrayList arrayList = new ArrayList();
                            Preconditions.checkNotNull(string);
                            if (string.length() != 0) {
                                // A stored value that is not a JSON array makes getAsJsonArray
                                // throw, which ends run() before finish is reached.
                                JsonArray jsonArray = JsonParser.parseString(string).getAsJsonArray();
                                int size = jsonArray.size();
                                for (int i2 = 0; i2 < size; i2++) {
                                    String item = new Gson().fromJson(jsonArray.get(i2), String.class);
                                    Preconditions.checkNotNull(item);
                                    arrayList.add(item);
                                }
                            }
                            // Both branches give the same order, newest first: stored ["a.jpg",
                            // "b.jpg"] becomes [path, "a.jpg", "b.jpg"], and an empty list becomes
                            // [path].
                            if (!arrayList.isEmpty()) {
                                arrayList.add(0, path);
                                String json = new Gson().toJson(arrayList);
                                SharedPreferences prefs = AppPrefs.sp;
                                if (prefs != null) {
                                    prefs.edit().putString("ty_list", json).apply();
                                } else {
                                    Preconditions.throwUninitializedPropertyAccessException("sp");
                                    throw null;
                                }
                            } else {
                                arrayList.add(path);
                                String json = new Gson().toJson(arrayList);
                                SharedPreferences prefs = AppPrefs.sp;
                                if (prefs != null) {
                                    prefs.edit().putString("ty_list", json).apply();
                                } else {
                                    Preconditions.throwUninitializedPropertyAccessException("sp");
                                    throw null;
                                }
                            }
                            // Finishing only after the list is written means the activity closes
                            // on success alone.
                            activity.finish();
                            return;
                        }
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                        WaitDialog.dismiss();
                        return;
                    }
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                    WaitDialog.dismiss();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including an IOException from opening or closing the stream, leaves
            // run() with its original type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from run() without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing, and the compiler accepts the
        // checked throwable as if it were unchecked.
        throw (T) thrown;
    }
}
