/*
 * Adapter that shows TagsData items as image tiles, drawing a selected border on items whose
 * select flag is set. Each bind sets a new AdapterClickListener holding this adapter, the holder
 * and the position. It has no constructor, so the tags list and itemClickCallback are public
 * fields callers assign.
 */
package com.talsanix.fhfusheng.home;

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

public final class TagAdapter extends RecyclerView.Adapter {

    public ItemClickCallback itemClickCallback;

    /**
     * No constructor sets this field, so it must be assigned before the adapter is attached;
     * getItemCount reads it directly.
     */
    public List tags;

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Preconditions.checkNotNullParameter(viewGroup, "parent");

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_tag_item, viewGroup, false);

        Preconditions.checkNotNull(itemView);

        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Preconditions.checkNotNullParameter(holder, "holder");

        ((ImageView) holder.itemView.findViewById(R.id.item)).setImageResource(((TagsData) this.tags.get(i)).getId());

        // Both branches set a background so a recycled view drops an earlier item's border;
        // resource 0 clears it.
        if (((TagsData) this.tags.get(i)).getSelect()) {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.ll_item)).setBackgroundResource(R.drawable.border_selected);
        } else {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.ll_item)).setBackgroundResource(0);
        }

        // A new listener per bind captures the current position, with 5 as the last argument.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, holder, i,5));

    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

}
