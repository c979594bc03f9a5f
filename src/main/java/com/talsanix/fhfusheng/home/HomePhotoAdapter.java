/*
 * Adapter that loads the resource id of each HomePhototData into an image tile through Glide and
 * sets a click listener on every tile. The list and the context come from the constructor and are
 * held for the adapter's lifetime. itemClickCallback is a public field callers set.
 */
package com.talsanix.fhfusheng.home;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;

import com.bumptech.glide.Glide;
import com.talsanix.fhfusheng.R;
import com.talsanix.fhfusheng.home.data.HomePhototData;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.AdapterClickListener;
import app.ui.listeners.ItemClickCallback;

public final class HomePhotoAdapter extends RecyclerView.Adapter {

    public ItemClickCallback itemClickCallback;

    public final List photos;

    /**
     * Stored for Glide.with, which ties each load to this context's lifecycle.
     */
    public final Context context;

    public HomePhotoAdapter(Context context, ArrayList list) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(list, "list");
        this.photos = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        Preconditions.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_photo_layout_item, viewGroup, false);

        Preconditions.checkNotNull(itemView);
        return new ViewHolder(itemView);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Preconditions.checkNotNullParameter(holder, "holder");
        // centerCrop fills the view and trims the overflow. override decodes at 504 by 787 pixels
        // whatever the view's size. DiskCacheStrategy.NONE writes nothing to the disk cache, so
        // each bind decodes the resource again.
        Glide.with(this.context).load(((HomePhototData) this.photos.get(i)).getResId()).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).override(504, 787).into((ImageView) holder.itemView.findViewById(R.id.item));
        // This listener takes the position before the holder, unlike BorderAdapter, and 2 as its
        // last argument.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, i, holder,2));
    }

    public int getItemCount() {
        return this.photos.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
