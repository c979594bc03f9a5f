package com.talsanix.fhfusheng.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the image details layout (0x7f0b0024), built by ImageDetailsActivity after it has
 * found the views: b = back, c = share, d = the picture.
 */
public final class ActivityImageDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;

    public ActivityImageDetailsBinding(@NonNull ConstraintLayout root, @NonNull ImageView b, @NonNull ImageView c, @NonNull ImageView d) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
