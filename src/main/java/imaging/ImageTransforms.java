package imaging;

import android.graphics.Bitmap;

public final class ImageTransforms {
    // Config of bitmaps rendered from brush drawables
    public static Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
}
