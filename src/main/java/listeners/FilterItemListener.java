package listeners;

import android.view.View;

import com.talsanix.fhfusheng.home.BorderAdapter;
import com.talsanix.fhfusheng.home.FilterActivity;
import com.talsanix.fhfusheng.home.data.TagsData;

import java.util.ArrayList;

import app.ui.listeners.FilterSaveRunnable;
import app.ui.listeners.ItemClickCallback;

/** Filter thumbnail clicks: the tapped filter becomes the selected one and is applied to the photo. */
public final class FilterItemListener implements ItemClickCallback {
    public final FilterActivity activity;
    public final ArrayList<TagsData> items;
    public final BorderAdapter adapter;

    public FilterItemListener(FilterActivity activity, ArrayList<TagsData> items, BorderAdapter adapter) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The old index is recorded before selectedIndex changes.
        activity.setPreviousIndex(activity.selectedIndex);
        // Skips unselecting when no valid item was selected, such as an index of -1.
        if (activity.selectedIndex >= 0 && activity.selectedIndex < items.size()) {
            items.get(activity.selectedIndex).setSelect(false);
        }
        items.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        // Updated before the filter job runs, so the job sees the new choice.
        activity.selectedIndex = position;
        // run() is called directly, so the filter work happens on the click's thread.
        new FilterSaveRunnable(activity, 0).run();
    }
}
