package pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsanix.fhfusheng.R;
import com.talsanix.fhfusheng.databinding.GuideBgItemBinding;
import com.talsanix.fhfusheng.guide.GuideActivity;
import com.talsanix.fhfusheng.guide.GuideBgHolder;

import java.util.Collections;
import java.util.List;

/**
 * Guide pages: one full-screen image each; a tap on the last page hands over to the activity's
 * pageListener.
 */
public final class ImageListAdapter extends RecyclerView.Adapter<GuideBgHolder> {
    public final GuideActivity activity;
    /**
     * Starts empty, so the pager shows no pages until images is set. Replacing the list needs a
     * notify.
     */
    public List<Integer> images = Collections.emptyList();

    public ImageListAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public GuideBgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_bg_item, parent, false);
        return new GuideBgHolder(
                new GuideBgItemBinding((FrameLayout) view, (ImageView) view.findViewById(R.id.image)));
    }

    @Override
    public void onBindViewHolder(GuideBgHolder holder, int position) {
        holder.binding.image.setImageResource(images.get(position));
        holder.binding.root.setOnClickListener(v -> {
            // The position is read at tap time because the bound position may have shifted since
            // binding.
            int current = holder.getBindingAdapterPosition();
            // Only a tap on the last page reaches the listener. Other pages ignore taps.
            if (current == images.size() - 1) {
                activity.pageListener.invoke(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
