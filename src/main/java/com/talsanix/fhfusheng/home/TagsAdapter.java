/*
 * Adapter that turns a list of numeric drawable ids into tag tiles set with setImageResource. A
 * new click listener holding this adapter, the holder and the position goes on each tile. The list
 * and the callback are public fields with no constructor to set them.
 */
package com.talsanix.fhfusheng.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;

import com.talsanix.fhfusheng.R;

import java.util.List;

import app.ui.listeners.AdapterClickListener;
import app.ui.listeners.ItemClickCallback;

public final class TagsAdapter extends RecyclerView.Adapter {

    public ItemClickCallback itemClickCallback;

    /**
     * Must be assigned before the adapter is attached. Elements are read as Number and narrowed
     * with intValue.
     */
    public List tags;

    public int getItemCount() {
        return this.tags.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Preconditions.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_tags_layout_item, viewGroup, false);
        Preconditions.checkNotNull(itemView);
        return new ViewHolder(itemView);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Preconditions.checkNotNullParameter(holder, "holder");

        ((ImageView) holder.itemView.findViewById(R.id.item)).setImageResource(((Number) this.tags.get(i)).intValue());

        // A new listener per bind captures the current position, with 6 as the last argument.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, holder, i,6));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

}
