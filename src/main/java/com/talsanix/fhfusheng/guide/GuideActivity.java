/*
 * Shows a swipeable guide of three full-screen images in a ViewPager2 and ignores the back button.
 * onCreate inflates the layout by hand and builds the view binding from it, failing if the pager
 * is missing. It then sets that view as the content, attaches an ImageListAdapter and fills it
 * with three drawable ids. Last, it registers a GuidePageCallback holding this activity.
 */
package com.talsanix.fhfusheng.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import checks.Preconditions;

import com.talsanix.fhfusheng.R;
import com.talsanix.fhfusheng.databinding.ActivityGuideLayoutBinding;
import com.velvivel.ctl.app.BaseActivity;

import card.picker.LambdaAdapter;

import kotlin.collections.ArraysKt;

import pager.ImageListAdapter;

public final class GuideActivity extends BaseActivity {
    /**
     * Assigned in onCreate; reading it earlier throws the uninitialized-property exception.
     */
    public ActivityGuideLayoutBinding binding;

    public final LambdaAdapter pageListener = new LambdaAdapter(1, this);

    public GuideActivity() {
        super(R.layout.activity_guide_layout);
    }

    /**
     * Empty override that never calls super, so pressing back neither finishes this screen nor
     * leaves it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_guide_layout, (ViewGroup) null, false);
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.view_pager);
        if (viewPager2 == null) {
            // Fails fast, naming the missing resource, when the inflated layout has no view_pager
            // child.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.view_pager)));
        }
        this.binding = new ActivityGuideLayoutBinding((ConstraintLayout) inflate, viewPager2);
        setContentView((ConstraintLayout) inflate);
        ActivityGuideLayoutBinding activityGuideLayoutBinding = this.binding;
        if (activityGuideLayoutBinding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final ViewPager2 viewPager = activityGuideLayoutBinding.viewPager;
        // With three pages, a limit of 3 keeps every page built next to the current one, so
        // swiping back and forth does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        ImageListAdapter adapter = new ImageListAdapter(this);
        ActivityGuideLayoutBinding binding = this.binding;
        if (binding == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.viewPager.setAdapter(adapter);
        // The image list is set after the adapter is attached, so notifyDataSetChanged is what
        // makes the pager show the three pages.
        adapter.images = ArraysKt.toList(new Integer[]{R.mipmap.bg_guide_1, R.mipmap.bg_guide_2, R.mipmap.bg_guide_3});
        adapter.notifyDataSetChanged();
        viewPager.registerOnPageChangeCallback(new GuidePageCallback(this));
    }
    /**
     * Read by GuidePageCallback whenever a page is selected.
     */
    public static final int START_PAGE = 0;
}
