/*
 * On a sticker tap, moves the selection flag from the item at the activity's current index to the
 * tapped item and refreshes the adapter. It then stores the new index and the matching sticker
 * drawable on the activity. dataList and stickerList are indexed by the same position.
 */
package app.ui.listeners;

import android.view.View;

import com.talsanix.fhfusheng.home.TagAdapter;
import com.talsanix.fhfusheng.home.TagsActivity;
import com.talsanix.fhfusheng.home.data.TagsData;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker grid clicks of the tags screen: the tapped sticker becomes the selected one and is
 * placed on the photo. Kind 1 is the only kind.
 */
public final class TagsActivityHolder implements ItemClickCallback {
    public final TagsActivity activity;
    public final ArrayList<TagsData> dataList;
    public final TagAdapter adapter;
    public final List<Integer> stickerList;
    public final int kind;

    public TagsActivityHolder(TagsActivity activity, ArrayList<TagsData> dataList, TagAdapter adapter,
                              List<Integer> stickerList, int kind) {
        this.activity = activity;
        this.dataList = dataList;
        this.adapter = adapter;
        this.stickerList = stickerList;
        this.kind = kind;
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        int previous = activity.getCurrentIndex();
        // Skips clearing when nothing was selected yet, for example an index of -1.
        if (previous >= 0 && previous < dataList.size()) {
            dataList.get(previous).setSelect(false);
        }
        // position must be valid in both dataList and stickerList; unlike previous, it is not
        // checked.
        dataList.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        activity.setCurrentIndex(position);
        activity.setStickerDrawable(stickerList.get(position));
    }
}
