/*
 * Shows a single image from a file path passed in the launching intent, with back and share
 * buttons. onCreate inflates the layout, confirms four required child views exist and builds the
 * binding from them. It then decodes the file into the photo view and wires both buttons to one
 * listener class, told apart by a mode number. The activity passes itself to each listener.
 */
package com.talsanix.fhfusheng.ty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import checks.Preconditions;

import com.talsanix.fhfusheng.R;
import com.talsanix.fhfusheng.databinding.ActivityImageDetailsBinding;
import com.velvivel.ctl.app.BaseActivity;

import listeners.ImageDetailsClickListener;

public final class ImageDetailsActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    public ActivityImageDetailsBinding binding;
    /**
     * Starts as an empty string so it is never null, even before onCreate runs or when the intent
     * lacks a path.
     */
    public String imagePath = "";

    static {
        DEFAULT_MODE = 0;
    }

    public ImageDetailsActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each required child is looked up in turn, and missingId holds the ID being checked so the
        // failure message names the first missing view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_image_details, null, false);
        int missingId = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack != null) {
            missingId = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.iv_share);
            if (ivShare != null) {
                missingId = R.id.photo_view;
                ImageView photoView = ViewBindings.findChildViewById(rootView, R.id.photo_view);
                if (photoView != null) {
                    missingId = R.id.title_text;
                    TextView textView = ViewBindings.findChildViewById(rootView, R.id.title_text);
                    if (textView != null) {
                        // The binding takes the root cast to ConstraintLayout plus the back, share
                        // and photo views; the title view is checked for presence but not passed
                        // in.
                        this.binding = new ActivityImageDetailsBinding((ConstraintLayout) rootView, ivBack, ivShare, photoView);
                        setContentView(rootView);
                        String stringExtra = getIntent().getStringExtra("imagePath");
                        // A missing imagePath extra falls back to the empty string, keeping
                        // imagePath non-null.
                        String path = stringExtra != null ? stringExtra : "";
                        this.imagePath = path;
                        // decodeFile returns null when the file is absent or not a decodable
                        // image, as with the empty-path fallback; the photo view is then left
                        // unset instead of failing.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        if (bitmap != null) {
                            ActivityImageDetailsBinding activityImageDetailsBinding = this.binding;
                            // Each use re-reads the binding field and throws with the name
                            // viewBinding if it is unset; here it was assigned a few lines above.
                            if (activityImageDetailsBinding == null) {
                                Preconditions.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                            activityImageDetailsBinding.photoView.setImageBitmap(bitmap);
                        }
                        ActivityImageDetailsBinding activityImageDetailsBinding2 = this.binding;
                        if (activityImageDetailsBinding2 == null) {
                            Preconditions.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        // Listener mode 0 goes on the back button and mode 1 on the share button;
                        // the mode selects which action the shared listener class runs.
                        activityImageDetailsBinding2.ivBack.setOnClickListener(new ImageDetailsClickListener(this, 0));
                        ActivityImageDetailsBinding activityImageDetailsBinding3 = this.binding;
                        if (activityImageDetailsBinding3 != null) {
                            activityImageDetailsBinding3.ivShare.setOnClickListener(new ImageDetailsClickListener(this, 1));
                            // Returning here skips the missing-view exception that follows the
                            // nested checks.
                            return;
                        } else {
                            Preconditions.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent; the exception names the resource ID
        // held in missingId.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
