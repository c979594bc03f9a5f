/*
 * Lists record photos, each loaded from a file path string. onCreateViewHolder inflates the item
 * layout into a bare holder. onBindViewHolder loads the path at the position into the item's image
 * view with a center crop, then attaches a click listener that carries the adapter, position and
 * holder.
 */
package com.talsanix.fhfusheng.ty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;

import com.bumptech.glide.Glide;
import com.talsanix.fhfusheng.R;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.AdapterClickListener;
import app.ui.listeners.ItemClickCallback;

public final class TyRecordAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<String> items;
    /**
     * Public and not set in the shown constructor, so it stays null until assigned from outside.
     */
    public ItemClickCallback itemClickCallback;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public TyRecordAdapter(Context context, ArrayList arrayList) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(arrayList, "list");
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Preconditions.checkNotNullParameter(holder, "holder");
        String path = this.items.get(position);
        // Glide ties the request to the ImageView, so rebinding a recycled holder replaces the
        // earlier load for that view.
        Glide.with(this.context).load(path).transform(new CenterCrop()).into((ImageView) holder.itemView.findViewById(R.id.iv_record));
        // The click listener captures the bind-time position, which can go stale if items move
        // without rebinding; 7 selects this adapter's case in the shared listener.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position, holder, 7));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Preconditions.checkNotNullParameter(viewGroup, "parent");
        // Inflating against the parent with attachToRoot false gives the item the parent's layout
        // params while leaving it to RecyclerView to attach.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_record_photo_item, viewGroup, false);
        Preconditions.checkNotNull(inflate);
        return new ViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
