package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

import app.task.BitmapCache;

/** Decodes a file at about the size asked (0 x 0: full size), from the memory cache when it holds it. */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    public static Bitmap decode(FileDescriptor fd, int width, int height, BitmapCache cache, String key, Bitmap.CompressFormat format) {
        if (cache != null && key != null && cache.lruCache != null) {
            Bitmap cached = (Bitmap) cache.lruCache.get(key);
            if (cached != null) {
                return cached;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fd, null, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }
}
