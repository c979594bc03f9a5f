/*
 * Runs one of many small deferred actions, chosen by an integer kind, and casts the single stored
 * target object to the type that kind expects. Most branches make one call on a helper, a dropdown
 * controller or an icon animator. Four branches capture a view into a JPEG file, copy it into the
 * shared MediaStore image collection and notify the media scanner. Three of those then put a new
 * entry at the front of a JSON list kept in AppPrefs.sp and finish the activity. Another branch
 * fills date, time and reverse-geocoded address labels, and kinds with no own case log the target
 * as a Throwable.
 */
package androidx.constraintlayout.helper.widget;

import streams.StreamHelper;

import textfield.DropdownController;
import textfield.IconAnimator;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.talsanix.fhfusheng.activity.card.CardActivity;
import com.talsanix.fhfusheng.databinding.ActivityImagePreviewBinding;
import com.talsanix.fhfusheng.home.BorderActivity;
import com.talsanix.fhfusheng.home.PhotoActivity;
import com.talsanix.fhfusheng.home.TagsActivity;
import com.talsanix.fhfusheng.main.fragment.MineFragment;
import com.talsanix.fhfusheng.ty.ImagePreviewActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;

import prefs.AppPrefs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import app.ui.listeners.PopTask;

import async.DelayedAction;

import checks.Preconditions;

import service.BackgroundService;

import worker.ResourceCache;
import worker.TaskCallbacks;

/**
 * run() reads only these two final fields and static state, so posting the same instance to a
 * handler or executor again runs the same branch on the same target.
 */
public final class a_2 implements Runnable {
    /**
     * Selects the branch in run(); any value without its own case, including 4, 5, 9 and the
     * explicit 6 to 8, goes to the Throwable-logging default.
     */
    public final int a;
    /**
     * The target of the action; its runtime type must match what the chosen branch casts to,
     * otherwise the cast throws ClassCastException, which run() passes on.
     */
    public final Object b;

    /**
     * Stores the pair without checking that the target suits the kind, so a mismatch only shows
     * when run() casts.
     */
    public a_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    // Rethrows checked exceptions without declaring them on run().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
        // the original throwable, checked or not, leaves unchanged; the declared return type only
        // lets callers write throw rethrow(...) to satisfy the compiler's flow checks.
        throw (T) th;
    }

    /**
     * Every branch either returns or throws, so no case falls through into the next one.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // The outer try spans all branches so that checked IOExceptions from openOutputStream,
        // flush and close need no throws clause on run().
        try {
            // Shared by the four image-saving branches; it holds the new MediaStore row URI, or
            // null when there was no resolver or the insert returned null.
            Uri insert;
            switch (this.a) {
                case 1:
                    // Fails fast through checkNotNullParameter before calling execute() on the
                    // target.
                    DelayedAction delayedAction = (DelayedAction) this.b;
                    Handler handler = DelayedAction.handler;
                    Preconditions.checkNotNullParameter(delayedAction, "this$0");
                    delayedAction.execute();
                    return;
                case 2:
                    // Closes the target stream through StreamHelper.closeQuietly.
                    InputStream inputStream = (InputStream) this.b;
                    HashMap hashMap = ResourceCache.cache;
                    StreamHelper.closeQuietly(inputStream);
                    return;
                case 3:
                    TaskCallbacks taskCallbacks = (TaskCallbacks) this.b;
                    ExecutorService executorService = TaskCallbacks.EXECUTOR;
                    taskCallbacks.dispatch();
                    return;
                case 6:
                case 7:
                case 8:
                default:
                    // Default for every kind without its own case: the target is treated as a
                    // throwable, its stack trace is printed and its message logged at error level,
                    // with an empty string used when getMessage() returns null.
                    Throwable th = (Throwable) this.b;
                    String str = "";
                    // Any failure while printing or logging is caught and dropped, so this branch
                    // does not throw from inside the inner try.
                    try {
                        th.printStackTrace();
                        String message = th.getMessage();
                        if (message != null) {
                            str = message;
                        }
                        Log.e("Crash[子线程]：", str);
                        return;
                    } catch (Throwable unused) {
                        return;
                    }
                case 10:
                    ((IconAnimator) this.b).animate(true);
                    return;
                case 11:
                    DropdownController dropdownController = (DropdownController) this.b;
                    // The popup state is read once so the icon update and the stored flag agree;
                    // the field is written after updateEndIcon, so during that call it still holds
                    // the previous state.
                    boolean isPopupShowing = dropdownController.autoCompleteView.isPopupShowing();
                    dropdownController.updateEndIcon(isPopupShowing);
                    dropdownController.popupShowing = isPopupShowing;
                    return;
                case 12:
                    // Saves the result layout as an image, copies it to the shared gallery, then
                    // records today's date at the front of the card_list history and finishes the
                    // activity; any early return leaves the activity open without dismissing
                    // WaitDialog or touching the history.
                    CardActivity cardActivity = (CardActivity) this.b;
                    Preconditions.checkNotNullParameter(cardActivity, "this$0");
                    RelativeLayout relativeLayout = cardActivity.getBinding().rlResult;
                    Preconditions.checkNotNullExpressionValue(relativeLayout, "rlResult");
                    // The file name is a random UUID plus .jpg, so each save gets a distinct name;
                    // an empty returned path counts as failure and ends the branch silently.
                    String savedPath = AppPrefs.saveBitmap(AppPrefs.captureView(relativeLayout), cardActivity, UUID.randomUUID() + ".jpg");
                    if (savedPath.length() > 0) {
                        ContentResolver contentResolver = cardActivity.getContentResolver();
                        Bitmap decodeFile = BitmapFactory.decodeFile(savedPath);
                        if (contentResolver != null) {
                            // Inserting an empty ContentValues creates a new row in the external
                            // images collection and returns its content URI, into which the JPEG
                            // bytes are then streamed.
                            insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                        } else {
                            insert = null;
                        }
                        // Without a URI the branch returns with no toast and no history entry.
                        if (insert != null) {
                            OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                            if (openOutputStream != null) {
                                // Re-encodes the decoded file as JPEG at quality 100 into the
                                // MediaStore stream; the stream is flushed and closed before the
                                // scanner broadcast so the entry is complete when announced.
                                decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                                openOutputStream.flush();
                                openOutputStream.close();
                                // The scanner intent carries the content URI of the new row so
                                // gallery apps can pick it up.
                                cardActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", insert));
                                // A duration of 0 equals Toast.LENGTH_SHORT.
                                Toast.makeText(cardActivity, "保存成功", 0).show();
                                WaitDialog.dismiss();
                                SharedPreferences sharedPreferences = AppPrefs.sp;
                                if (sharedPreferences != null) {
                                    // card_list holds a JSON array of strings; a missing or empty
                                    // value starts a fresh list, and each element is decoded into
                                    // a String through Gson.
                                    String string = sharedPreferences.getString("card_list", null);
                                    ArrayList arrayList3 = new ArrayList();
                                    if (string != null && string.length() != 0) {
                                        for (JsonElement element : JsonParser.parseString(string).getAsJsonArray()) {
                                            String str3 = new Gson().fromJson(element, String.class);
                                            Preconditions.checkNotNull(str3);
                                            arrayList3.add(str3);
                                        }
                                    }
                                    // Both branches put the new date first: inserting at index 0
                                    // on a non-empty list and a plain add on an empty one give the
                                    // same order, so ["d1","d2"] becomes [today,"d1","d2"] and []
                                    // becomes [today].
                                    if (!arrayList3.isEmpty()) {
                                        // Formats the current time as yyyy-MM-dd using the default
                                        // locale and time zone.
                                        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                                        Preconditions.checkNotNull(format);
                                        arrayList3.add(0, format);
                                        SharedPreferences sharedPreferences2 = AppPrefs.sp;
                                        if (sharedPreferences2 != null) {
                                            SharedPreferences.Editor edit = sharedPreferences2.edit();
                                            Preconditions.checkNotNullExpressionValue(edit, "editor");
                                            edit.putString("card_list", new Gson().toJson(arrayList3));
                                            // apply() writes to disk asynchronously, so finish()
                                            // can run before the value is persisted, though later
                                            // reads of the same SharedPreferences see it at once.
                                            edit.apply();
                                            cardActivity.finish();
                                            return;
                                        }
                                        // Reached only when sp is null; if the helper returns,
                                        // throw null raises a NullPointerException, so the branch
                                        // still never falls through into the next case.
                                        Preconditions.throwUninitializedPropertyAccessException("sp");
                                        throw null;
                                    } else {
                                        String format2 = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                                        Preconditions.checkNotNull(format2);
                                        arrayList3.add(format2);
                                        SharedPreferences sharedPreferences3 = AppPrefs.sp;
                                        if (sharedPreferences3 != null) {
                                            SharedPreferences.Editor edit2 = sharedPreferences3.edit();
                                            Preconditions.checkNotNullExpressionValue(edit2, "editor");
                                            edit2.putString("card_list", new Gson().toJson(arrayList3));
                                            edit2.apply();
                                            cardActivity.finish();
                                            return;
                                        }
                                        Preconditions.throwUninitializedPropertyAccessException("sp");
                                        throw null;
                                    }
                                } else {
                                    Preconditions.throwUninitializedPropertyAccessException("sp");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                case 13:
                    // Uses the same save-and-publish sequence as the card case on the photo
                    // layout, but the history under ty_list records the saved file path rather
                    // than a date.
                    BorderActivity borderActivity = (BorderActivity) this.b;
                    Preconditions.checkNotNullParameter(borderActivity, "this$0");
                    ConstraintLayout constraintLayout = borderActivity.getViewBinding().clPhoto;
                    Preconditions.checkNotNullExpressionValue(constraintLayout, "clPhoto");
                    String savedPath2 = AppPrefs.saveBitmap(AppPrefs.captureView(constraintLayout), borderActivity, UUID.randomUUID() + ".jpg");
                    if (savedPath2.length() > 0) {
                        ContentResolver contentResolver2 = borderActivity.getContentResolver();
                        Bitmap decodeFile2 = BitmapFactory.decodeFile(savedPath2);
                        if (contentResolver2 != null) {
                            insert = contentResolver2.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                        } else {
                            insert = null;
                        }
                        if (insert != null) {
                            OutputStream openOutputStream2 = contentResolver2.openOutputStream(insert);
                            if (openOutputStream2 != null) {
                                decodeFile2.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream2);
                                openOutputStream2.flush();
                                openOutputStream2.close();
                                borderActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", insert));
                                Toast.makeText(borderActivity, "保存成功", 0).show();
                                WaitDialog.dismiss();
                                SharedPreferences sharedPreferences4 = AppPrefs.sp;
                                if (sharedPreferences4 != null) {
                                    // Here the default is an empty string instead of null, so the
                                    // non-null check passes and an absent key yields an empty
                                    // list.
                                    String string2 = sharedPreferences4.getString("ty_list", "");
                                    ArrayList arrayList4 = new ArrayList();
                                    Preconditions.checkNotNull(string2);
                                    if (string2.length() != 0) {
                                        JsonArray jsonArray = JsonParser.parseString(string2).getAsJsonArray();
                                        int size = jsonArray.size();
                                        for (int i = 0; i < size; i++) {
                                            String str5 = new Gson().fromJson(jsonArray.get(i), String.class);
                                            Preconditions.checkNotNull(str5);
                                            arrayList4.add(str5);
                                        }
                                    }
                                    if (!arrayList4.isEmpty()) {
                                        // The newest path goes first, so [p1, p2] becomes [new,
                                        // p1, p2]; the tags case writes the same ty_list key, so
                                        // both screens share one history.
                                        arrayList4.add(0, savedPath2);
                                        String listJson = new Gson().toJson(arrayList4);
                                        SharedPreferences sharedPreferences5 = AppPrefs.sp;
                                        if (sharedPreferences5 != null) {
                                            sharedPreferences5.edit().putString("ty_list", listJson).apply();
                                            borderActivity.finish();
                                            return;
                                        }
                                        Preconditions.throwUninitializedPropertyAccessException("sp");
                                        throw null;
                                    } else {
                                        arrayList4.add(savedPath2);
                                        String listJson2 = new Gson().toJson(arrayList4);
                                        SharedPreferences sharedPreferences6 = AppPrefs.sp;
                                        if (sharedPreferences6 != null) {
                                            sharedPreferences6.edit().putString("ty_list", listJson2).apply();
                                            borderActivity.finish();
                                            return;
                                        }
                                        Preconditions.throwUninitializedPropertyAccessException("sp");
                                        throw null;
                                    }
                                } else {
                                    Preconditions.throwUninitializedPropertyAccessException("sp");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                case 14:
                    // Fills the three labels from the current clock and, when coordinates are
                    // present, from a reverse geocode; nothing is saved and the activity stays
                    // open.
                    PhotoActivity photoActivity = (PhotoActivity) this.b;
                    int defaultKind = PopTask.DEFAULT_KIND;
                    Preconditions.checkNotNullParameter(photoActivity, "this$0");
                    TextView textView = photoActivity.getViewBinding().tvDate;
                    Calendar instance = Calendar.getInstance();
                    StringBuilder sb = new StringBuilder();
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                    // zero-based, hence the +1, so the fourth of March renders as year/3/4 without
                    // padding.
                    sb.append(instance.get(1));
                    sb.append('/');
                    sb.append(instance.get(2) + 1);
                    sb.append('/');
                    sb.append(instance.get(5));
                    textView.setText("时间：" + sb.toString());
                    TextView textView2 = photoActivity.getViewBinding().tvTime;
                    Calendar instance2 = Calendar.getInstance();
                    StringBuilder sb2 = new StringBuilder();
                    // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, appended without
                    // zero padding, so 09:05:03 renders as 9:5:3.
                    sb2.append(instance2.get(11));
                    sb2.append(':');
                    sb2.append(instance2.get(12));
                    sb2.append(':');
                    sb2.append(instance2.get(13));
                    sb2.append('(');
                    String[] strArr = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                    // DAY_OF_WEEK, field 7, runs from 1 for Sunday to 7 for Saturday, so
                    // subtracting one indexes this Sunday-first array; Monday, value 2, picks
                    // index 1.
                    sb2.append(strArr[instance2.get(7) - 1]);
                    sb2.append(')');
                    textView2.setText(sb2.toString());
                    // A non-empty longitude enables the address lookup; both coordinate strings
                    // are then parsed, and a non-numeric value throws NumberFormatException out of
                    // run().
                    if (photoActivity.longitude.length() > 0) {
                        TextView textView3 = photoActivity.getViewBinding().tvAddress;
                        double parseDouble = Double.parseDouble(photoActivity.latitude);
                        double parseDouble2 = Double.parseDouble(photoActivity.longitude);
                        Geocoder geocoder = new Geocoder(photoActivity, Locale.getDefault());
                        String str2 = "";
                        try {
                            // Asks for at most one result; on IOException, or when nothing comes
                            // back, the label shows only its prefix followed by an empty address.
                            List<Address> fromLocation = geocoder.getFromLocation(parseDouble, parseDouble2, 1);
                            if (fromLocation != null && (!fromLocation.isEmpty())) {
                                String addressLine = fromLocation.get(0).getAddressLine(0);
                                Preconditions.checkNotNull(addressLine);
                                str2 = addressLine;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        textView3.setText("地址：" + str2);
                        return;
                    }
                    return;
                case 15:
                    // Follows the border case step for step, except that the captured view is the
                    // camera background; it prepends to the same ty_list key.
                    TagsActivity tagsActivity = (TagsActivity) this.b;
                    Preconditions.checkNotNullParameter(tagsActivity, "this$0");
                    ConstraintLayout constraintLayout2 = tagsActivity.getViewBinding().bgCamera;
                    Preconditions.checkNotNullExpressionValue(constraintLayout2, "bgCamera");
                    String savedPath3 = AppPrefs.saveBitmap(AppPrefs.captureView(constraintLayout2), tagsActivity, UUID.randomUUID() + ".jpg");
                    if (savedPath3.length() > 0) {
                        ContentResolver contentResolver3 = tagsActivity.getContentResolver();
                        Bitmap decodeFile3 = BitmapFactory.decodeFile(savedPath3);
                        if (contentResolver3 != null) {
                            insert = contentResolver3.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                        } else {
                            insert = null;
                        }
                        if (insert != null) {
                            OutputStream openOutputStream3 = contentResolver3.openOutputStream(insert);
                            if (openOutputStream3 != null) {
                                decodeFile3.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream3);
                                openOutputStream3.flush();
                                openOutputStream3.close();
                                tagsActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", insert));
                                Toast.makeText(tagsActivity, "保存成功", 0).show();
                                WaitDialog.dismiss();
                                SharedPreferences sharedPreferences7 = AppPrefs.sp;
                                if (sharedPreferences7 != null) {
                                    String string3 = sharedPreferences7.getString("ty_list", "");
                                    ArrayList arrayList5 = new ArrayList();
                                    Preconditions.checkNotNull(string3);
                                    if (string3.length() != 0) {
                                        JsonArray jsonArray2 = JsonParser.parseString(string3).getAsJsonArray();
                                        int size2 = jsonArray2.size();
                                        for (int i = 0; i < size2; i++) {
                                            String str6 = new Gson().fromJson(jsonArray2.get(i), String.class);
                                            Preconditions.checkNotNull(str6);
                                            arrayList5.add(str6);
                                        }
                                    }
                                    if (!arrayList5.isEmpty()) {
                                        arrayList5.add(0, savedPath3);
                                        String listJson3 = new Gson().toJson(arrayList5);
                                        SharedPreferences sharedPreferences8 = AppPrefs.sp;
                                        if (sharedPreferences8 != null) {
                                            sharedPreferences8.edit().putString("ty_list", listJson3).apply();
                                            tagsActivity.finish();
                                            return;
                                        } else {
                                            Preconditions.throwUninitializedPropertyAccessException("sp");
                                            throw null;
                                        }
                                    }
                                    // Reached only when the decoded list was empty, so the path
                                    // becomes its single element.
                                    arrayList5.add(savedPath3);
                                    String listJson4 = new Gson().toJson(arrayList5);
                                    SharedPreferences sharedPreferences9 = AppPrefs.sp;
                                    if (sharedPreferences9 != null) {
                                        sharedPreferences9.edit().putString("ty_list", listJson4).apply();
                                        tagsActivity.finish();
                                        return;
                                    } else {
                                        Preconditions.throwUninitializedPropertyAccessException("sp");
                                        throw null;
                                    }
                                } else {
                                    Preconditions.throwUninitializedPropertyAccessException("sp");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                case 16:
                    // requireActivity() throws IllegalStateException when the fragment is not
                    // attached, and run() passes that on; otherwise a short fixed toast is shown.
                    Fragment mineFragment = (MineFragment) this.b;
                    Preconditions.checkNotNullParameter(mineFragment, "this$0");
                    Toast.makeText(mineFragment.requireActivity(), "当前为最新版本!", 0).show();
                    return;
                case 17:
                    // Saves the preview image to a file and to the gallery like the other save
                    // branches, but records no history and leaves the activity open; a null
                    // viewBinding ends in the uninitialized-property helper.
                    ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) this.b;
                    int defaultIndex = ImagePreviewActivity.DEFAULT_INDEX;
                    Preconditions.checkNotNullParameter(imagePreviewActivity, "this$0");
                    ActivityImagePreviewBinding activityImagePreviewBinding = imagePreviewActivity.viewBinding;
                    if (activityImagePreviewBinding != null) {
                        ImageView imageView = activityImagePreviewBinding.ivImage;
                        Preconditions.checkNotNullExpressionValue(imageView, "resImage");
                        String savedPath4 = AppPrefs.saveBitmap(AppPrefs.captureView(imageView), imagePreviewActivity, UUID.randomUUID() + ".jpg");
                        if (savedPath4.length() > 0) {
                            ContentResolver contentResolver4 = imagePreviewActivity.getContentResolver();
                            Bitmap decodeFile4 = BitmapFactory.decodeFile(savedPath4);
                            if (contentResolver4 != null) {
                                insert = contentResolver4.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                            } else {
                                insert = null;
                            }
                            if (insert != null) {
                                OutputStream openOutputStream4 = contentResolver4.openOutputStream(insert);
                                if (openOutputStream4 != null) {
                                    decodeFile4.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream4);
                                    openOutputStream4.flush();
                                    openOutputStream4.close();
                                    imagePreviewActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", insert));
                                    // This branch shows its own toast text before dismissing the
                                    // wait dialog, then returns without finishing the activity.
                                    Toast.makeText(imagePreviewActivity, "下载成功", 0).show();
                                    WaitDialog.dismiss();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Preconditions.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                case 18:
                    // Logs a marker line at error level and asks the target service to stop
                    // itself.
                    Service backgroundService = (BackgroundService) this.b;
                    int serviceId = BackgroundService.serviceId;
                    Preconditions.checkNotNullParameter(backgroundService, "this$0");
                    Log.e("------------>", "----------->stopService");
                    backgroundService.stopSelf();
                    return;
            }
        } catch (Throwable thrown) {
            // Passes every throwable on unchanged, so the thread, handler or executor running this
            // sees the original exception type rather than a wrapper.
            throw rethrow(thrown);
        }
    }
}
