package picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.talsanix.fhfusheng.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Gallery grid of the image selector. Each cell carries its path under tag -2016 and its badge
 * under tag -20161 (read by ItemClickListener). type 0 serves the activity, 1 the embedded view.
 */
public final class ImageGridAdapter extends BaseAdapter {
    public final Context context;
    public final int type;
    public ArrayList<String> items;
    /**
     * Holds each path at most once, in the order the paths were picked.
     */
    private final ArrayList<String> selected = new ArrayList<>();

    public ImageGridAdapter(Context context, ArrayList<String> items, int type) {
        this.context = context;
        // A copy: the loader keeps adding to the caller's list off the UI thread
        this.items = new ArrayList<>(items);
        this.type = type;
    }

    public void select(String path) {
        // Checking first keeps a path from being added twice.
        if (!selected.contains(path)) {
            selected.add(path);
        }
    }

    public void unselect(String path) {
        selected.remove(path);
    }

    /**
     * Returns the internal list itself. Changes made by the caller change which badges show.
     */
    public ArrayList<String> getSelected() {
        return selected;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // Only a new cell is inflated. A recycled one reuses its holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.doodle_selector_item, parent, false);
            holder = new ImageViewHolder();
            holder.imageView = convertView.findViewById(R.id.selector_item_image);
            holder.badgeView = convertView.findViewById(R.id.selector_item_badge);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        String path = items.get(position);
        // Both tags are set on every bind, because a recycled cell still carries the previous
        // path.
        convertView.setTag(-2016, path);
        convertView.setTag(-20161, holder.badgeView);
        // Badge visibility is reset on every bind, so a recycled cell doesn't keep an old badge.
        holder.badgeView.setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
        // A light grey placeholder shows until the file decodes, center-cropped to the cell.
        Glide.with(context).load(new File(path)).centerCrop().placeholder(new ColorDrawable(0xFFDDDDDD)).into(holder.imageView);
        return convertView;
    }
}
