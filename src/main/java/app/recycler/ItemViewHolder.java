/*
 * RecyclerView holder for one item view, with a public field that can hold another view holder.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView.ViewHolder wrappedHolder;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
