package picker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import options.PickerOptions;

/** One gallery request of launcher.PickerLauncher; set {@link #options}, then start it. */
public class FragmentRef {
    private final Activity activity;
    private final Fragment fragment;
    public final PickerOptions options = new PickerOptions();

    public FragmentRef(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void start(OnResultCallbackListener<LocalMedia> callback) {
        ImagePicker.open(activity, fragment, 0, options.selectCount, callback);
    }
}
