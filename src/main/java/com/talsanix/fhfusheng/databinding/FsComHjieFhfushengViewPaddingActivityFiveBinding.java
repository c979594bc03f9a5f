/*
 * An empty ViewBinding with no view fields or constructor, so any caller of getRoot receives null.
 */
package com.talsanix.fhfusheng.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FsComHjieFhfushengViewPaddingActivityFiveBinding implements ViewBinding
{
    // 未关联布局，根视图始终为空
    @Override
    public View getRoot() {
        return null;
    }

}
