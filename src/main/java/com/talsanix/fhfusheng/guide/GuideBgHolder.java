/*
 * Holds an item's view binding so a bind can reach its views directly; the binding's root becomes
 * the item view.
 */
package com.talsanix.fhfusheng.guide;

import androidx.recyclerview.widget.RecyclerView;

import com.talsanix.fhfusheng.databinding.GuideBgItemBinding;

public final class GuideBgHolder extends RecyclerView.ViewHolder {
    public final GuideBgItemBinding binding;

    public GuideBgHolder(GuideBgItemBinding guideBgItemBinding) {
        super(guideBgItemBinding.root);
        this.binding = guideBgItemBinding;
    }
}
