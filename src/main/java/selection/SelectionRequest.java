package selection;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import options.SelectionOptions;
import picker.ImagePicker;

/** One gallery request of gallery.GalleryPicker; set {@link #options}, then start it. */
public class SelectionRequest {
    private final Activity activity;
    private final Fragment fragment;
    public final SelectionOptions options = new SelectionOptions();

    public SelectionRequest(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void start(OnResultCallbackListener<LocalMedia> callback) {
        ImagePicker.open(activity, fragment, 0, options.maxCount, callback);
    }
}
