/*
 * Handles the preview screen's buttons by the action code given at construction: 0 closes the
 * activity, 1 checks storage permissions before a delayed download step, 2 opens the doodle editor
 * on the shown image, and any other code toggles the like state. The toggle updates the icon at
 * once, then reads the liked ids from shared preferences as a JSON array, changes the list and
 * writes it back.
 */
package listeners;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import prefs.AppPrefs;

import com.talsanix.fhfusheng.R;
import com.talsanix.fhfusheng.databinding.ActivityImagePreviewBinding;
import com.talsanix.fhfusheng.ty.ImagePreviewActivity;
import com.talsanix.fhfusheng.ty.doodle.DoodleActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.ArrayList;

import doodle.DoodleParams;

public final class ImagePreviewClickListener implements View.OnClickListener {
  public final int action;
  public final ImagePreviewActivity activity;

  public ImagePreviewClickListener(ImagePreviewActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    ImagePreviewActivity activity = this.activity;
    switch (action) {
      case 0: {
        activity.finish();
        return;
      }

      // Permissions are checked in turn; the first one not granted shows a dialog and ends the
      // loop, so at most one dialog appears per click.
      case 1: {
        String[] storagePermission = activity.storagePermissions;

        boolean denied = false;
        for (String permission : storagePermission) {
          if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            MessageDialog dialog = MessageDialog.show("提示", "打开图库需要读写权限，去授权", "确定", "取消");
            dialog.setOkButton(new androidx.constraintlayout.core.state.ScreenCallback(4, activity));
            dialog.setCancelButton(new androidx.constraintlayout.core.state.PromptCancelListener(4));
            denied = true;
            break;  // 出现拒绝，跳出循环
          }
        }

        // Only when every permission is granted, or the array is empty, does a wait dialog show,
        // with a runnable built from the activity posted to the main thread to run 2000 ms later.
        if(!denied) {
          WaitDialog.show("下载中...");
          new Handler(Looper.getMainLooper())
                  .postDelayed(new androidx.constraintlayout.helper.widget.a_2(17, activity), 2000L);
        }
        return;
      }

      case 2: {
        // The editor opens full screen on the current image id with paint size 6.0, a fixed paint
        // color and scalable items, and its result returns under previewRequestCode.
        DoodleParams params = new DoodleParams();
        params.fullScreen = true;
        params.imageId = activity.imageId;
        params.paintSize = 6.0f;
        params.paintColor = Color.parseColor("#0DB901");
        params.supportScaleItem = true;
        DoodleActivity.startActivityForResult(activity, params, activity.previewRequestCode);
        return;
      }

      default: {
        int iconRes;

        // The flag flips before anything is stored, so the icon shows the new state even when the
        // write below is skipped.
        activity.liked = !activity.liked;
        ActivityImagePreviewBinding binding;

        if(activity.liked) {
          binding = activity.viewBinding;
          iconRes = R.mipmap.ic_favorite_press;
        }
        else {
          binding = activity.viewBinding;
          iconRes = R.mipmap.ic_no_favorite;
        }

        Drawable drawable = ContextCompat.getDrawable(activity, iconRes);
        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        SharedPreferences sharedPreferences = AppPrefs.sp;
        String likeJson = sharedPreferences.getString("like_list", null);
        ArrayList<Integer> likeList = new ArrayList<>();
        // A missing or empty like_list gives an empty list; otherwise each array element is read
        // as an int.
        if(likeJson != null && likeJson.length() != 0) {
          for (JsonElement element : JsonParser.parseString(likeJson).getAsJsonArray()) {
            Integer id = new Gson().fromJson(element, int.class);
            likeList.add(id);
          }
        }

        // Store the liked ids only when the like state actually changed the list.
        SharedPreferences.Editor editor;
        Gson jsonConverter;
        // With [3, 7] stored and image 7: liking again returns without a write, and unliking saves
        // [3]. With image 5: liking saves [3, 7, 5], and unliking returns.
        if (likeList.isEmpty()) {
          if (!activity.liked) {
            return;
          }

          likeList.add(activity.imageId);
          SharedPreferences editPrefs = AppPrefs.sp;

          editor = editPrefs.edit();
          jsonConverter = new Gson();
        } else {
          if (!likeList.contains(activity.imageId)) {
            if (!activity.liked) {
              return;
            }

            likeList.add(activity.imageId);
            SharedPreferences editPrefs = AppPrefs.sp;

            editor = editPrefs.edit();
            jsonConverter = new Gson();
          } else if (activity.liked) {
            return;
          } else {
            likeList.remove(Integer.valueOf(activity.imageId));
            SharedPreferences editPrefs = AppPrefs.sp;

            editor = editPrefs.edit();
            jsonConverter = new Gson();
          }
        }

        editor.putString("like_list", jsonConverter.toJson(likeList));
        editor.apply();
      }
    }
  }
}
