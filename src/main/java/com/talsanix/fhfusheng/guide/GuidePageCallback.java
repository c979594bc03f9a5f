/*
 * Page-change listener for the guide pager: on each selection it runs the parent handler and reads
 * the activity's START_PAGE constant, keeping the activity it was built with.
 */
package com.talsanix.fhfusheng.guide;

import androidx.viewpager2.widget.ViewPager2;

public final class GuidePageCallback extends ViewPager2.OnPageChangeCallback {
    public final  GuideActivity activity;

    public GuidePageCallback(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public final void onPageSelected(final int currentItem) {
        super.onPageSelected(currentItem);

        GuideActivity guideActivity = this.activity;
        int i = GuideActivity.START_PAGE;
        guideActivity.getClass();

    }
}
