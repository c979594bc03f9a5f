/*
 * RecyclerView adapter that shows a list of TagsData as image tiles and draws a selected border on
 * items whose select flag is set. Each bind reads the item's image id and flag by position. It
 * then installs a new AdapterClickListener holding this adapter, the holder and the position.
 * Callers provide itemClickCallback through setListener.
 */
package com.talsanix.fhfusheng.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;

import com.talsanix.fhfusheng.R;
import com.talsanix.fhfusheng.home.data.TagsData;

import java.util.List;

import app.ui.listeners.AdapterClickListener;
import app.ui.listeners.ItemClickCallback;

public final class BorderAdapter extends RecyclerView.Adapter {

    public ItemClickCallback itemClickCallback;

    public void setListener(ItemClickCallback listener) {
        this.itemClickCallback = listener;
    }

    /**
     * Kept by reference, not copied, so the caller's later changes to the list show after a notify
     * call.
     */
    public final List items;

    /**
     * The context is only checked for null and is not stored.
     */
    public BorderAdapter(Context context, List tagsData) {
        Preconditions.checkNotNullParameter(context, "context");
        this.items = tagsData;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Preconditions.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_border_layout, viewGroup, false);

        Preconditions.checkNotNull(itemView);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Preconditions.checkNotNullParameter(viewHolder, "holder");

        ((ImageView) viewHolder.itemView.findViewById(R.id.item)).setImageResource(((TagsData) this.items.get(i)).getId());

        // Both branches set a background, because a recycled view would otherwise keep the border
        // from an earlier item; resource 0 clears it.
        if (((TagsData) this.items.get(i)).getSelect()) {
            ((ConstraintLayout) viewHolder.itemView.findViewById(R.id.ll_item)).setBackgroundResource(R.drawable.border_selected);
        } else {
            ((ConstraintLayout) viewHolder.itemView.findViewById(R.id.ll_item)).setBackgroundResource(0);
        }

        // A new listener is made on every bind and captures the current position, so a view reused
        // for another item reports that item's position.
        viewHolder.itemView.setOnClickListener(new AdapterClickListener(this, viewHolder, i,0));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

}
