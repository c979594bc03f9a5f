package picker;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import spec.SelectionSpec;

/**
 * Opens PictureSelector's image gallery for a fragment (when given) or an activity. Callers set the
 * selection mode on {@link #config} after openGallery(), or the count on {@link #baseDialog} after
 * create(), and then start it.
 */
public class ImagePicker {
    private final Activity activity;
    private final Fragment fragment;
    public final Config config = new Config();
    public final SelectionSpec baseDialog = new SelectionSpec();

    public ImagePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public ImagePicker openGallery() {
        return this;
    }

    public ImagePicker create() {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> callback) {
        open(activity, fragment, config.selectionMode, 0, callback);
    }

    public void start(OnResultCallbackListener<LocalMedia> callback) {
        open(activity, fragment, 0, baseDialog.maxTimes, callback);
    }

    /** Selection mode as PictureSelector's SelectModeConfig (1 = single); 0 keeps its default. */
    public static class Config {
        public int selectionMode;
    }

    /**
     * Opens the image gallery with the Glide engine. A selection mode or count of 0 leaves
     * PictureSelector's default.
     */
    public static void open(Activity activity, Fragment fragment, int selectionMode, int maxSelectNum,
                            OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector selector = fragment != null ? PictureSelector.create(fragment) : PictureSelector.create((Context) activity);
        PictureSelectionModel model = selector.openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.INSTANCE);
        if (selectionMode != 0) {
            model.setSelectionMode(selectionMode);
        }
        if (maxSelectNum != 0) {
            model.setMaxSelectNum(maxSelectNum);
        }
        model.forResult(callback);
    }
}
