/*
 * Click listener bound to an EasyAdapter and one ItemViewHolder. Each click reads the holder's
 * adapter position at click time, so it follows rows that moved after binding.
 */
package app.recycler;

import android.view.View;

import cn.forward.androids.views.EasyAdapter;

public final class RecyclerItemClickListener implements View.OnClickListener {
    public final EasyAdapter adapter;
    public final ItemViewHolder holder;

    public RecyclerItemClickListener(EasyAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.getAdapterPosition();

        adapter.getClass();

        adapter.getClass();

        adapter.getClass();
    }
}
