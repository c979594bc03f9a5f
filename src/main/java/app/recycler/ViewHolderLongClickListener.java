/*
 * Long-click handler shared by four holder types, with kind choosing the branch. Kind 0 is an
 * ItemViewHolder with an EasyAdapter, kind 1 a BaseViewHolder in a BaseProviderMultiAdapter, kind
 * 2 a preview image holder, and any other value a preview video holder. target and source swap
 * roles between kinds, so each branch's casts must match how the listener was built.
 */
package app.recycler;

import preview.LongPressCallback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.forward.androids.views.EasyAdapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.adapter.holder.PreviewImageHolder;
import com.luck.picture.lib.adapter.holder.PreviewVideoHolder;

import support.StringFormats;

import checks.Preconditions;

public final class ViewHolderLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final Object source;

    public ViewHolderLongClickListener(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0:
                ((ItemViewHolder) source).getAdapterPosition();

                ((EasyAdapter) target).getClass();

                return false;
            case 1:
                BaseViewHolder holder = (BaseViewHolder) target;
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder is not bound to a row, for example while it is
                // being removed, so the press is left unconsumed and no item is looked up.
                if (position == RecyclerView.NO_POSITION) return false;

                BaseProviderMultiAdapter<?> adapter = (BaseProviderMultiAdapter<?>) source;
                adapter.getClass();

                Preconditions.checkNotNullExpressionValue(v, "it");
                adapter.getData().get(position);
                throw null;
            case 2:
                PreviewImageHolder holderImage = (PreviewImageHolder) target;
                return false;
            default:
                PreviewVideoHolder holderVideo = (PreviewVideoHolder) target;
                return false;
        }
    }

    /**
     * Fixes kind 1, with the adapter in source and the holder in target, the order that branch
     * casts them.
     */
    public ViewHolderLongClickListener(BaseProviderMultiAdapter adapter, BaseViewHolder holder) {
        this.kind = 1;
        this.source = adapter;
        this.target = holder;
    }
}
