package com.talsanix.fhfusheng.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the image details layout (0x7f0b0024), built by ImageDetailsActivity after it has
 * found the views.
 */
public final class ActivityImageDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final ImageView ivShare;
    public final ImageView photoView;

    /**
     * Only stores views already found; it looks nothing up itself.
     */
    public ActivityImageDetailsBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull ImageView photoView) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The ConstraintLayout is the view to hand to setContentView.
        return root;
    }
}
