package gallery;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import selection.SelectionRequest;

/** PictureSelector's image gallery under the name the camera's click listener uses. */
public class GalleryPicker {
    private final Activity activity;
    private final Fragment fragment;

    public GalleryPicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public SelectionRequest select() {
        return new SelectionRequest(activity, fragment);
    }
}
