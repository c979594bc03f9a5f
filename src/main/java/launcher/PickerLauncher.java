package launcher;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import picker.FragmentRef;

/** PictureSelector's image gallery under the name the Tuya tab's click listener uses. */
public class PickerLauncher {
    private final Activity activity;
    private final Fragment fragment;

    public PickerLauncher(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public FragmentRef openGallery() {
        return new FragmentRef(activity, fragment);
    }
}
