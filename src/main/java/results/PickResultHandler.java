package results;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.talsanix.fhfusheng.home.PhotoActivity;

import java.util.ArrayList;

/**
 * Gallery result of the photo screen: the picked photo is shown and kept as the screen's photo, as
 * a taken picture is. Kind 1 is the only kind.
 */
public final class PickResultHandler implements OnResultCallbackListener<LocalMedia> {
    public final int kind;
    public final PhotoActivity activity;

    public PickResultHandler(int kind, PhotoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty result changes nothing.
        if (result == null || result.isEmpty()) {
            return;
        }
        LocalMedia media = result.get(0);
        // When realPath is null, the available path is used instead.
        String path = media.getRealPath() != null ? media.getRealPath() : media.getAvailablePath();
        // Decodes at full size. An unreadable file gives null.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // When decoding fails, the screen is left unchanged.
        if (bitmap == null) {
            return;
        }
        // The result layout is shown before the image is set, as for a taken picture.
        activity.getViewBinding().resultLayout.setVisibility(View.VISIBLE);
        activity.getViewBinding().previewImage.setImageBitmap(bitmap);
        activity.savePhoto(bitmap);
    }

    @Override
    public void onCancel() {
    }
}
