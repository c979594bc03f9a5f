/*
 * View holder that pairs a grid cell's image with its selection badge view.
 */
package picker;

import android.widget.ImageView;

public final class ImageViewHolder {
    public ImageView imageView;
    public ImageView badgeView;
}
