package picker;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/** Opens PictureSelector's image gallery for a fragment (when given) or an activity. */
public final class ImagePicker {
    private ImagePicker() {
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
