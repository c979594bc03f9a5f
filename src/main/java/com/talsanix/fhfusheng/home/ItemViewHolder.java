/*
 * Abstract generic base that only passes the item view on to RecyclerView.ViewHolder; subclasses
 * choose T.
 */
package com.talsanix.fhfusheng.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 自定义 ViewHolder 类
public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    protected ItemViewHolder(View itemView) {
        super(itemView);
    }
}
