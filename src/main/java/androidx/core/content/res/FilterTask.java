package androidx.core.content.res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.talsanix.fhfusheng.home.FilterActivity;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Worker-thread job. Kind 2: applies filter number a (the order of the filter screen's 12
 * thumbnails) to the filter screen's photo, then shows the result and closes the wait dialog on
 * the main thread.
 */
public final class FilterTask implements Runnable {
    public final int a;
    public final int kind;
    public final Object b;

    public FilterTask(int index, int kind, Object target) {
        this.a = index;
        this.kind = kind;
        this.b = target;
    }

    /** The 12 filters, in thumbnail order. */
    public static GPUImageFilter filterAt(int index) {
        // Index order must match the thumbnails. Any index above 10, or a negative one, gives
        // crosshatch.
        switch (index) {
            case 0: return new GPUImageGrayscaleFilter();
            case 1: return new GPUImageSepiaToneFilter();
            case 2: return new GPUImageColorInvertFilter();
            case 3: return new GPUImageSketchFilter();
            case 4: return new GPUImageToonFilter();
            case 5: return new GPUImageEmbossFilter();
            case 6: return new GPUImagePosterizeFilter();
            case 7: return new GPUImageVignetteFilter();
            // Contrast 1.8 and saturation 2.0 strengthen the photo. A value of 1.0 would leave it
            // unchanged.
            case 8: return new GPUImageContrastFilter(1.8f);
            case 9: return new GPUImageSaturationFilter(2.0f);
            case 10: return new GPUImageHazeFilter();
            default: return new GPUImageCrosshatchFilter();
        }
    }

    @Override
    public void run() {
        // Only kind 2 does any work. Other kinds return without touching the wait dialog.
        if (kind != 2) {
            return;
        }
        final FilterActivity activity = (FilterActivity) b;
        // The file is decoded at full size on this worker thread. A failed decode gives null and
        // skips the filtering.
        Bitmap source = BitmapFactory.decodeFile(activity.getImagePath());
        final Bitmap result;
        if (source != null) {
            // A new GPUImage is made on each run, and filterAt also returns a fresh filter every
            // time.
            GPUImage gpuImage = new GPUImage(activity);
            gpuImage.setFilter(filterAt(a));
            result = gpuImage.getBitmapWithFilterApplied(source);
        } else {
            result = null;
        }
        // Views may only change on the main thread, so the result is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    activity.getViewBinding().ivTopPhoto.setImageBitmap(result);
                }
                // The dialog is dismissed even when decoding failed.
                WaitDialog.dismiss();
            }
        });
    }
}
