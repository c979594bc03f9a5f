/*
 * Holds a frame layout and one image view handed in by the caller, and reports that frame as the
 * root.
 */
package com.talsanix.fhfusheng.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 引导背景项布局绑定类
 */
public final class GuideBgItemBinding implements ViewBinding
{

    //图片
    public final ImageView image;
    public final FrameLayout root;

    /**
     * Both views are stored as given; the NonNull marks are not checked at runtime, so a null
     * argument surfaces only when used.
     */
    public GuideBgItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
