package app.task;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Memory cache of decoded bitmaps, sized in bytes. */
public class BitmapCache {

    public final LruCache<String, Bitmap> lruCache;

    public BitmapCache(int maxBytes) {
        lruCache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Entries are counted in bytes so maxBytes bounds memory. LruCache's default would
                // count entries instead.
                return value.getByteCount();
            }
        };
    }
}
