/*
 * Routes a click on a RecyclerView row to the item-click callback of the adapter that built the
 * listener. An adapter builds it with itself, a row holder, that row's position and a mode number
 * matching the adapter's class. onClick casts the stored adapter and holder back to that class.
 * When the adapter has a callback set, onClick calls it with the row's itemView and position. Only
 * the photo and like branches also pass the list item; the others pass null.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsanix.fhfusheng.home.BorderAdapter;
import com.talsanix.fhfusheng.home.HomeKindAdapter;
import com.talsanix.fhfusheng.home.HomePhotoAdapter;
import com.talsanix.fhfusheng.home.LikeAdapter;
import com.talsanix.fhfusheng.home.RmAdapter;
import com.talsanix.fhfusheng.home.TagAdapter;
import com.talsanix.fhfusheng.home.TagsAdapter;
import com.talsanix.fhfusheng.ty.TyRecordAdapter;

import checks.Preconditions;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the runtime classes of adapter and holder,
     * because each branch casts both and a mismatch throws ClassCastException when the row is
     * clicked.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is created: onClick passes this value rather than asking the holder
     * again, so a row that moves keeps reporting the old index until a new listener is set.
     */
    public final int position;
    /**
     * Typed Object so the second constructor can accept it; each branch casts it to its own
     * adapter's ViewHolder type before use.
     */
    public final Object holder;

    /**
     * Takes the holder before the position; the constructor at the end takes them in the other
     * order and a plain Object holder, but both fill the same four fields.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                final BorderAdapter adapter = (BorderAdapter) this.adapter;
                // Casting to BorderAdapter.ViewHolder checks the holder's type, even though only
                // itemView, which every holder has, is read from it.
                final RecyclerView.ViewHolder holder = (BorderAdapter.ViewHolder) this.holder;
                final int position = this.position;
                Preconditions.checkNotNullParameter(adapter, "this$0");
                Preconditions.checkNotNullParameter(holder, "$holder");
                // A null callback means nothing listens on this adapter, so the click is dropped
                // with no effect at all.
                ItemClickCallback itemClickCallback = adapter.itemClickCallback;
                if (itemClickCallback != null) {
                    View itemView = holder.itemView;
                    Preconditions.checkNotNullExpressionValue(itemView, "itemView");
                    // Border rows report no item, only the view and index, so a callback that
                    // needs the data must look it up by position itself.
                    itemClickCallback.onItemClick(null, itemView, position);
                    return;
                }
                return;
            }
            case 1: {
                final HomeKindAdapter adapter = (HomeKindAdapter) this.adapter;
                final RecyclerView.ViewHolder holder = (HomeKindAdapter.ViewHolder) this.holder;
                final int position = this.position;
                Preconditions.checkNotNullParameter(adapter, "this$0");
                Preconditions.checkNotNullParameter(holder, "$holder");
                ItemClickCallback itemClickCallback = adapter.itemClickCallback;
                if (itemClickCallback != null) {
                    View itemView = holder.itemView;
                    Preconditions.checkNotNullExpressionValue(itemView, "itemView");
                    itemClickCallback.onItemClick(null, itemView, position);
                    return;
                }
                return;
            }
            case 2: {
                final HomePhotoAdapter adapter = (HomePhotoAdapter) this.adapter;
                final RecyclerView.ViewHolder holder = (HomePhotoAdapter.ViewHolder) this.holder;
                final int position = this.position;
                Preconditions.checkNotNullParameter(adapter, "this$0");
                Preconditions.checkNotNullParameter(holder, "$holder");
                ItemClickCallback itemClickCallback = adapter.itemClickCallback;
                if (itemClickCallback != null) {
                    // Unlike most branches, the photo adapter hands over the clicked entry itself:
                    // for position 3 it is photos.get(3), read at click time from the adapter's
                    // current contents.
                    Object item = adapter.photos.get(position);
                    View itemView = holder.itemView;
                    Preconditions.checkNotNullExpressionValue(itemView, "itemView");
                    itemClickCallback.onItemClick(item, itemView, position);
                    return;
                }
                return;
            }
            case 3: {
                final LikeAdapter adapter = (LikeAdapter) this.adapter;
                final RecyclerView.ViewHolder holder = (LikeAdapter.ViewHolder) this.holder;
                final int position = this.position;
                Preconditions.checkNotNullParameter(adapter, "this$0");
                Preconditions.checkNotNullParameter(holder, "$holder");
                ItemClickCallback itemClickCallback = adapter.itemClickCallback;
                if (itemClickCallback != null) {
                    // As in the photo branch, the liked entry is fetched from likes at the stored
                    // position when the click happens, not when the listener was made.
                    Object item = adapter.likes.get(position);
                    View itemView = holder.itemView;
                    Preconditions.checkNotNullExpressionValue(itemView, "itemView");
                    itemClickCallback.onItemClick(item, itemView, position);
                    return;
                }
                return;
            }
            case 4: {
                final RmAdapter adapter = (RmAdapter) this.adapter;
                final RecyclerView.ViewHolder holder = (RmAdapter.ViewHolder) this.holder;
                final int position = this.position;
                Preconditions.checkNotNullParameter(adapter, "this$0");
                Preconditions.checkNotNullParameter(holder, "$holder");
                ItemClickCallback itemClickCallback = adapter.itemClickCallback;
                if (itemClickCallback != null) {
                    View itemView = holder.itemView;
                    Preconditions.checkNotNullExpressionValue(itemView, "itemView");
                    itemClickCallback.onItemClick(null, itemView, position);
                    return;
                }
                return;
            }
            case 5: {
                final TagAdapter adapter = (TagAdapter) this.adapter;
                final RecyclerView.ViewHolder holder = (TagAdapter.ViewHolder) this.holder;
                final int position = this.position;
                Preconditions.checkNotNullParameter(adapter, "this$0");
                Preconditions.checkNotNullParameter(holder, "$holder");
                ItemClickCallback itemClickCallback = adapter.itemClickCallback;
                if (itemClickCallback != null) {
                    View itemView = holder.itemView;
                    Preconditions.checkNotNullExpressionValue(itemView, "itemView");
                    itemClickCallback.onItemClick(null, itemView, position);
                    return;
                }
                return;
            }
            case 6: {
                final TagsAdapter adapter = (TagsAdapter) this.adapter;
                final RecyclerView.ViewHolder holder = (TagsAdapter.ViewHolder) this.holder;
                final int position = this.position;
                Preconditions.checkNotNullParameter(adapter, "this$0");
                Preconditions.checkNotNullParameter(holder, "$holder");
                ItemClickCallback itemClickCallback = adapter.itemClickCallback;
                if (itemClickCallback != null) {
                    View itemView = holder.itemView;
                    Preconditions.checkNotNullExpressionValue(itemView, "itemView");
                    itemClickCallback.onItemClick(null, itemView, position);
                    return;
                }
                return;
            }
            case 7: {
                // TyRecordAdapter rows follow the same pattern as case 0: no item, just the
                // itemView and the stored position.
                final TyRecordAdapter adapter = (TyRecordAdapter) this.adapter;
                final RecyclerView.ViewHolder holder = (TyRecordAdapter.ViewHolder) this.holder;
                final int position = this.position;
                Preconditions.checkNotNullParameter(adapter, "this$0");
                Preconditions.checkNotNullParameter(holder, "$holder");
                ItemClickCallback itemClickCallback = adapter.itemClickCallback;
                if (itemClickCallback != null) {
                    View itemView = holder.itemView;
                    Preconditions.checkNotNullExpressionValue(itemView, "itemView");
                    itemClickCallback.onItemClick(null, itemView, position);
                    return;
                }
                return;
            }
            // No adapter passes a mode above 7.
            default:
                return;
        }
    }

    /**
     * Entry point for callers that hold the row as a plain Object; the resulting field values are
     * the same as with the first constructor.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, Object holder, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
