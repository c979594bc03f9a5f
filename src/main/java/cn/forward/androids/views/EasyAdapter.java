package cn.forward.androids.views;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ItemViewHolder;

/** A RecyclerView adapter whose items may be clicked and long-clicked (mode 0 none, 1 single, 2 multi select). */
public abstract class EasyAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Nothing here limits the value to 0..2; any int can be stored.
     */
    public int selectMode;
}
