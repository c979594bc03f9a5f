/*
 * Adapter that shows a list of drawable ids as Glide-loaded tiles in the same item layout
 * HomePhotoAdapter uses, with a click listener per tile. It has no constructor, so likes and
 * context are public fields that the caller fills.
 */
package com.talsanix.fhfusheng.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talsanix.fhfusheng.R;

import java.util.List;

import app.ui.listeners.AdapterClickListener;
import app.ui.listeners.ItemClickCallback;

public final class LikeAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before the RecyclerView asks for a count, since getItemCount reads it directly.
     * Each element is cast to Integer on bind.
     */
    public List likes;

    /**
     * Must be set before the first bind, because Glide.with receives it.
     */
    public Context context;

    public ItemClickCallback itemClickCallback;

    @Override
    public int getItemCount() {
        return this.likes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Preconditions.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_photo_layout_item, viewGroup, false);

        Preconditions.checkNotNull(itemView);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Preconditions.checkNotNullParameter(holder, "holder");

        // Same centerCrop, 504 by 787 decode size and no disk cache as HomePhotoAdapter.
        Glide.with(this.context).load((Integer) this.likes.get(i)).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).override(504, 787).into((ImageView) holder.itemView.findViewById(R.id.item));

        // Position comes before the holder here, as in HomePhotoAdapter, with 3 as the last
        // argument.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, i, holder,3));

    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

}
