/*
 * Runs one of two FilterActivity steps by mode. Mode 0 shows the wait dialog and starts a
 * FilterTask on a new thread for the currently selected filter index. Any other mode renders the
 * clPhoto layout into a JPEG file and copies that file into the shared image collection through
 * MediaStore. It then broadcasts a scan request, prepends the file path to the JSON list under
 * ty_list and finishes the activity. Each failed check ends with a toast and the dialog dismissed.
 */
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsanix.fhfusheng.home.FilterActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

import checks.Preconditions;
import prefs.AppPrefs;

public final class FilterSaveRunnable implements Runnable {
    public final int mode;
    public final FilterActivity activity;

    public FilterSaveRunnable(FilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            FilterActivity activity = this.activity;
            switch (mode) {
                case 0: {
                    Preconditions.checkNotNullParameter(activity, "this$0");
                    // selectedIndex is read once and passed as an int, so a later selection change
                    // does not affect the task; each call starts its own background thread.
                    int selectedIndex = activity.selectedIndex;
                    WaitDialog.show("...");
                    new Thread(new androidx.core.content.res.FilterTask(selectedIndex, 2, activity)).start();
                    return;
                }
                default: {
                    Preconditions.checkNotNullParameter(activity, "this$0");
                    // The saved image comes from the clPhoto layout, where the crop screen's save
                    // uses ivResult.
                    ConstraintLayout clPhoto = activity.getViewBinding().clPhoto;
                    Preconditions.checkNotNullExpressionValue(clPhoto, "clPhoto");
                    // A random UUID file name gives each save a separate file in the location
                    // saveBitmap picks.
                    String path = AppPrefs.saveBitmap(AppPrefs.captureView(clPhoto), activity, UUID.randomUUID() + ".jpg");
                    // An empty path stops the save: the wait dialog is hidden and the failure shown.
                    if (path.length() <= 0) {
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                        WaitDialog.dismiss();
                        return;
                    }
                    ContentResolver contentResolver = activity.getContentResolver();
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // With a null resolver the URI is null and the method falls through to the
                    // final failure toast below.
                    Uri uri = contentResolver != null ? contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()) : null;
                    if (uri != null) {
                        // A null URI or stream ends the save like an empty path does.
                        OutputStream stream = contentResolver.openOutputStream(uri);
                        if (stream != null) {
                            // The file written by saveBitmap is decoded and compressed again at
                            // quality 100 into the MediaStore stream, so the image exists both at
                            // path and behind uri.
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
                            // An absent ty_list reads as the zero-length default and skips
                            // parsing, giving an empty list.
                            String string = sharedPreferences.getString("ty_list", "");
                            ArrayList arrayList = new ArrayList();
                            Preconditions.checkNotNull(string);
                            if (string.length() != 0) {
                                JsonArray jsonArray = JsonParser.parseString(string).getAsJsonArray();
                                int size = jsonArray.size();
                                for (int i3 = 0; i3 < size; i3++) {
                                    // Each element is converted with a fresh Gson instance; a
                                    // non-array value stored under ty_list makes getAsJsonArray
                                    // throw before this loop runs.
                                    String item = new Gson().fromJson(jsonArray.get(i3), String.class);
                                    Preconditions.checkNotNull(item);
                                    arrayList.add(item);
                                }
                            }
                            // Either branch puts path at index 0: ["x.jpg"] becomes [path,
                            // "x.jpg"], and an empty list becomes [path]. The list is
                            // re-serialized and written with apply, which returns before the disk
                            // write completes.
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
                            // The activity closes only after a successful MediaStore write and
                            // list update.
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
            // Checked exceptions from the stream calls propagate out of run() unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from run() without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the erased T performs no runtime check, letting a checked
        // throwable pass as if unchecked.
        throw (T) thrown;
    }
}
