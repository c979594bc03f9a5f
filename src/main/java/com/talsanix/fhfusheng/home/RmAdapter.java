/*
 * Adapter that turns a list of numeric drawable ids into image tiles, set directly with
 * setImageResource rather than through Glide. A new click listener holding this adapter, the
 * holder and the position goes on each tile at bind time.
 */
package com.talsanix.fhfusheng.home;

import android.content.Context;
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

public final class RmAdapter extends RecyclerView.Adapter {

    public ItemClickCallback itemClickCallback;

    /**
     * Elements are read as Number and narrowed with intValue, so any boxed numeric type works.
     */
    public final List items;

    /**
     * Only the list is checked and kept; the context argument is ignored.
     */
    public RmAdapter(Context context, List list) {
        Preconditions.checkNotNullParameter(list, "list");

        this.items = list;

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Preconditions.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_rm_layout_item, viewGroup, false);
        Preconditions.checkNotNull(itemView);
        return new ViewHolder(itemView);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Preconditions.checkNotNullParameter(holder, "holder");
        ((ImageView) holder.itemView.findViewById(R.id.item)).setImageResource(((Number) this.items.get(i)).intValue());
        // A new listener per bind captures the current position, with 4 as the last argument.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, holder, i,4));
    }

    public int getItemCount() {
        return this.items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

}
