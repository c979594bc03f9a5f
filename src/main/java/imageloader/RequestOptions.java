package imageloader;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import app.task.BitmapCache;
import placeholder.PlaceholderHolder;

/** How an image is loaded and shown. */
public class RequestOptions {

    public boolean originalSize;
    public boolean useMemoryCache = true;
    public boolean centerCrop;
    public boolean applyTransform;
    public BitmapCache cache;
    public PlaceholderHolder placeholderHolder = new PlaceholderHolder();
    public Drawable failureDrawable;
    public Animation animation;
}
