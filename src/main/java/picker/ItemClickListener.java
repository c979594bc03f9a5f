/*
 * Handles taps on image grid cells for either the selector activity (mode 0) or the selector
 * fragment (any other mode), using the same selection logic for both. Each cell view carries its
 * image path and its badge view as tags. A tap toggles the path in the adapter's selection, shows
 * or hides the badge, and updates the count on the confirm button. Multi-select refuses new picks
 * beyond maxCount with a toast, while single-select clears the previous pick first.
 */
package picker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.hzw.imageselector.ImageSelectorActivity;

import com.talsanix.fhfusheng.R;

import selector.ImageSelectorFragment;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public int mode;
    /**
     * Badge of the last single-mode pick, which is hidden when another image is chosen and cleared
     * when the pick is undone.
     */
    public View previousSelectedView;

    public ItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.mode) {
        case 0:
            // Tag -2016 holds the cell's image path and tag -20161 its badge view; both must be
            // set when the cell is bound, or the casts and calls below fail.
            String path = (String) view.getTag(-2016);
            ImageSelectorActivity activity = (ImageSelectorActivity) this.target;
            if (activity.multiSelect) { // mult-model
                // Only new picks are limited: with maxCount 9 and nine already selected, tapping a
                // tenth image shows the toast, but tapping a selected one still deselects it.
                if (!activity.adapter.getSelected().contains(path)
                        && activity.adapter.getSelected().size() >= activity.maxCount) {
                    Toast.makeText(activity, "最多只能选择" + activity.maxCount + "项", Toast.LENGTH_SHORT).show();
                    return;
                }
                // From here on, view refers to the badge, not the cell.
                view = (View) view.getTag(-20161);
                if (!activity.adapter.getSelected().contains(path)) {
                    activity.adapter.select(path);
                    view.setVisibility(View.VISIBLE);
                } else {
                    activity.adapter.unselect(path);
                    view.setVisibility(View.GONE);
                }
            } else { // single mode
                view = (View) view.getTag(-20161);
                if (!activity.adapter.getSelected().contains(path)) {
                    // Clearing first keeps at most one path selected; picking B after A leaves
                    // only B.
                    activity.adapter.getSelected().clear();
                    activity.adapter.select(path);

                    // Only the last badge is remembered, and a recycled or scrolled view may show
                    // another item by now, so the visible cells are rebound from the selection too.
                    if (previousSelectedView != null) { // 隐藏之前选中项的 badgeView
                        previousSelectedView.setVisibility(View.GONE);
                    }
                    view.setVisibility(View.VISIBLE);
                    previousSelectedView = view; // 记录当前选中项
                    activity.adapter.notifyDataSetChanged();
                } else {
                    // Tapping the current pick again deselects it and leaves nothing selected.
                    activity.adapter.unselect(path);
                    previousSelectedView = null;
                    view.setVisibility(View.GONE);
                }
            }
            // The count reflects the selection after the change, for example 确定(2) after a second
            // pick.
            activity.confirmButton.setText("确定(" + activity.adapter.getSelected().size() + ")");
            break;
        default:
            // Same flow as mode 0, but run on the fragment: the toast uses the fragment's context
            // and the button label comes from string resources.
            String path2 = (String) view.getTag(-2016);
            ImageSelectorFragment fragment = (ImageSelectorFragment) this.target;
            if (fragment.multiSelect) { // mult-model
                if (!fragment.adapter.getSelected().contains(path2)
                        && fragment.adapter.getSelected().size() >= fragment.maxCount) {
                    String text = "最多只能选择" + fragment.maxCount + "项";
                    Toast.makeText(fragment.getContext(), text, Toast.LENGTH_SHORT).show();
                    return;
                }
                view = (View) view.getTag(-20161);
                if (!fragment.adapter.getSelected().contains(path2)) {
                    fragment.adapter.select(path2);
                    view.setVisibility(View.VISIBLE);
                } else {
                    fragment.adapter.unselect(path2);
                    view.setVisibility(View.GONE);
                }
            } else { // single mode
                view = (View) view.getTag(-20161);
                if (!fragment.adapter.getSelected().contains(path2)) {
                    fragment.adapter.getSelected().clear();
                    fragment.adapter.select(path2);

                    if (previousSelectedView != null) { // 隐藏之前选中项的 badgeView
                        previousSelectedView.setVisibility(View.GONE);
                    }
                    view.setVisibility(View.VISIBLE);
                    previousSelectedView = view; // 记录当前选中项
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.adapter.unselect(path2);
                    previousSelectedView = null;
                    view.setVisibility(View.GONE);
                }
            }
            // The label is the resource text followed by the count in parentheses.
            fragment.confirmButton.setText(fragment.getResources().getString(R.string.image_selector_confirm) + "(" + fragment.adapter.getSelected().size() + ")");
            break;
        }
    }

    /**
     * Both convenience constructors derive the mode from the target's type, so the casts in
     * onItemClick always match.
     */
    public ItemClickListener(ImageSelectorFragment fragment) {
        this(1, fragment);
    }

    public ItemClickListener(ImageSelectorActivity activity) {
        this(0, activity);
    }
}
