package gallery;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import picker.ImagePicker;
import selection.SelectionConfig;

/** PictureSelector's image gallery under the name the camera screen uses. */
public class TaskHost {
    private final Activity activity;
    private final Fragment fragment;
    public final SelectionConfig config = new SelectionConfig();

    public TaskHost(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public TaskHost openGallery() {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> callback) {
        ImagePicker.open(activity, fragment, 0, config.maxSelectCount, callback);
    }
}
