package com.talsanix.fhfusheng.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/activity_image_details.xml as ImageDetailsActivity builds it: b = back (iv_back),
 * c = share (iv_share), d = the picture (photo_view). The title TextView is looked up but not kept.
 */
public final class ActivityImageDetailsBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;

    public ActivityImageDetailsBinding(ConstraintLayout root, ImageView back, ImageView share, ImageView picture) {
        this.a = root;
        this.b = back;
        this.c = share;
        this.d = picture;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
