/*
 * Adapter for a row of category names from HomeKindData. A state of 0 draws a name plain and gray
 * with its underline bar hidden; any other state draws it bold and colored with the bar shown.
 * Each bind sets a new AdapterClickListener holding this adapter, the holder and the position.
 * itemClickCallback is a public field for callers to set.
 */
package com.talsanix.fhfusheng.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;

import com.talsanix.fhfusheng.R;
import com.talsanix.fhfusheng.home.data.HomeKindData;

import java.util.List;

import app.ui.listeners.AdapterClickListener;
import app.ui.listeners.ItemClickCallback;

public final class HomeKindAdapter extends RecyclerView.Adapter {

    public ItemClickCallback itemClickCallback;

    /**
     * Held by reference; the constructor rejects a null list and ignores the context argument.
     */
    public final List list;



    public HomeKindAdapter(Context context, List list) {
        Preconditions.checkNotNullParameter(list, "list");
        this.list = list;
    }

    public int getItemCount() {
        return this.list.size();
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_kind_layout, parent, false);

        Preconditions.checkNotNull(inflate);

        return new ViewHolder(inflate);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Preconditions.checkNotNullParameter(holder, "holder");

        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(((HomeKindData) this.list.get(position)).getKind());
        // Only state 0 takes the plain look; for example, states 1 and 2 both take the else branch
        // and are styled alike.
        if (((HomeKindData) this.list.get(position)).getState() == 0) {
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setTextColor(Color.parseColor("#ff3d3d3d"));
            // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
            holder.itemView.findViewById(R.id.home_kind_short_line).setVisibility(View.GONE);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setTextColor(Color.parseColor("#FF937EFD"));
            // Each branch sets the typeface, the color and the bar's visibility, so a recycled
            // view never keeps the previous item's styling.
            holder.itemView.findViewById(R.id.home_kind_short_line).setVisibility(View.VISIBLE);
        }

        // A new listener per bind captures this position, with 1 as the last argument.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, holder, position, 1));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
