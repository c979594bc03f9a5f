/*
 * Feeds a ViewPager2 from a caller-supplied list of fragments: the page position indexes the list
 * directly, and the page count is the list size.
 */
package com.talsanix.fhfusheng.main.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import checks.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class MainViewPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragmentList;

    public MainViewPagerAdapter(FragmentActivity activity, ArrayList arrayList) {
        super(activity);
        Preconditions.checkNotNullParameter(activity, "activity");
        Preconditions.checkNotNullParameter(arrayList, "fragmentList");
        // The caller's list is kept by reference rather than copied.
        this.fragmentList = arrayList;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance itself instead of building a new fragment, so a position
        // outside 0 to size-1 throws.
        return this.fragmentList.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragmentList.size();
    }
}
