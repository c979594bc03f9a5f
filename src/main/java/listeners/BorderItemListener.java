package listeners;

import android.view.View;

import com.talsanix.fhfusheng.home.BorderActivity;
import com.talsanix.fhfusheng.home.BorderAdapter;
import com.talsanix.fhfusheng.home.data.TagsData;

import java.util.ArrayList;

import app.ui.listeners.ItemClickCallback;

/**
 * Border thumbnail clicks: the tapped border becomes the selected one and its frame is put around
 * the photo. Kind 0 is the only kind.
 */
public final class BorderItemListener implements ItemClickCallback {
    public final BorderActivity activity;
    public final ArrayList<TagsData> items;
    public final BorderAdapter adapter;
    public final ArrayList<Integer> backgrounds;
    public final int kind;

    public BorderItemListener(BorderActivity activity, ArrayList<TagsData> items, BorderAdapter adapter,
                              ArrayList<Integer> backgrounds, int kind) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
        this.backgrounds = backgrounds;
        this.kind = kind;
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The old index is handed on before it is overwritten.
        int previous = activity.getSelectedIndex();
        activity.setPreviousIndex(previous);
        // A negative or out-of-range old index, as when nothing was selected, skips unselecting.
        if (previous >= 0 && previous < items.size()) {
            items.get(previous).setSelect(false);
        }
        // position indexes both items and backgrounds, so the two lists must stay parallel.
        items.get(position).setSelect(true);
        // A full refresh, so the old and the new cell both redraw.
        adapter.notifyDataSetChanged();
        activity.setSelectedIndex(position);
        // The frame resource is read at the same position as the tapped item.
        activity.getViewBinding().rlCut1.setBackgroundResource(backgrounds.get(position));
    }
}
