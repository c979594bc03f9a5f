package imageloader;

import android.content.Context;
import android.view.View;

import java.lang.ref.Reference;

import gesture.TaskHost;

/** Loading one image file (path or assets/...) into a view, at a size, with options. */
public class ImageRequest extends TaskHost {

    public final Context context;
    public final String path;
    public final int width;
    public final int height;
    public final RequestOptions options;
    public final String cacheKey;
    public final Reference<View> viewRef;

    public ImageRequest(Context context, String path, int width, int height, RequestOptions options, Reference<View> viewRef) {
        this.context = context;
        this.path = path;
        this.width = width;
        this.height = height;
        this.options = options;
        this.viewRef = viewRef;
        this.cacheKey = path + "_" + width + "x" + height;
    }

    /** True once cancelled or when the view is gone or shows another request. */
    public boolean isStale() {
        View view = viewRef != null ? viewRef.get() : null;
        return cancelled.get() || view == null || (view.getTag() instanceof ImageRequest && view.getTag() != this);
    }
}
