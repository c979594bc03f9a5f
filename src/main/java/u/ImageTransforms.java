package u;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageTransforms {
    /**
     * Decodes the file with the largest power-of-two sample size that keeps it at least w x h,
     * then scales it down to fit w x h. Returns null when the file cannot be decoded.
     */
    public static Bitmap loadScaledBitmap(int w, int h, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only reads the size; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Keeps the loop below finite: with w or h at 0, every size would pass the test.
        w = Math.max(1, w);
        h = Math.max(1, h);
        int sample = 1;
        // For 4000x3000 into 1000x700: /4 gives 1000x750, which still fits, and /8 would not, so
        // sample is 4.
        while (options.outWidth / (sample * 2) >= w && options.outHeight / (sample * 2) >= h) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Continuing that example, min(1000/1000, 700/750) = 0.933 gives 933x700. A scale of 1 or
        // more returns the bitmap as it is, so it is never enlarged.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
