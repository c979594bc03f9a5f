/*
 * Decodes an image file for an image request on a worker thread, optionally center-crops and
 * transforms it, caches it in memory and posts the result to the handler from
 * TaskHost.getHandler(). The owner must be an ImageRequest, because call casts it to one. Setting
 * taskInvoked first tells TaskFuture.done that this callable ran, so done posts no second result.
 * Message 2 carries a progress payload of 0, and message 1 carries the final bitmap or null.
 */
package gesture;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Binder;
import android.util.Log;
import android.util.LruCache;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.concurrent.Callable;

import app.task.BitmapCache;
import imageloader.BitmapDecoder;
import imageloader.ImageRequest;
import imageloader.RequestOptions;
import transform.ImageTransforms;

public final class BitmapLoader implements Callable {
    public Object[] params;
    /**
     * The task host whose flags, request fields and handler messages this loader uses; call casts
     * it to ImageRequest.
     */
    public final TaskHost owner;

    public BitmapLoader(TaskHost owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        Bitmap result = null;

        // Set before any work, so that once this runs, TaskFuture.done leaves result delivery to
        // the message posted at the end of call.
        owner.taskInvoked.set(true);
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        String[] paths = (String[]) params;
        ImageRequest imageRequest = (ImageRequest) owner;

        RequestOptions opt = imageRequest.options;
        String url = imageRequest.path;
        // A request that is already stale skips decoding but still gets a null result posted
        // below.
        if (!imageRequest.isStale()) {
            try {
                if (!imageRequest.cancelled.get()) {
                    // The progress message is only sent while the request is not cancelled.
                    TaskHost.getHandler().obtainMessage(2, new TaskResult(imageRequest, new Object[]{0})).sendToTarget();
                }

                FileInputStream fis = null;
                try {
                    // Absolute paths open directly, and an "assets/" prefix is cut off before
                    // opening from the app's assets, so "assets/a.png" opens "a.png". Any other
                    // path leaves fis null, so getFD throws; the Throwable handler logs it and the
                    // result stays null.
                    if (url.startsWith("/")) {
                        fis = new FileInputStream(url);
                    } else if (url.startsWith("assets/")) {
                        fis = imageRequest.context.getAssets().openFd(url.substring(7, url.length())).createInputStream();
                    }

                    FileDescriptor fd = fis.getFD();
                    boolean originalSize = opt.originalSize;
                    int width = imageRequest.width;
                    int height = imageRequest.height;
                    // Original size passes 0 for both dimensions, and the cache goes to the
                    // decoder only when memory caching is on. A path ending in ".png", in any
                    // letter case, selects PNG; any other path selects JPEG.
                    Bitmap decoded = BitmapDecoder.decode(fd, originalSize ? 0 : width, originalSize ? 0 : height, opt.cache != null && opt.useMemoryCache ? opt.cache : null, imageRequest.cacheKey, url.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
                    // Checked again because the request can go stale while decoding; a stale
                    // decode is dropped and null is posted.
                    if (!imageRequest.isStale()) {
                        if (decoded != null) {

                            if (opt.centerCrop) {
                                float target;
                                int size;
                                // The requested size is compared with the bitmap's shorter side.
                                // For a 400x800 bitmap and a 200x200 request: width 200 / 400 =
                                // 0.5, which is at most 1, so it is cropped to 200x200.
                                if (decoded.getWidth() < decoded.getHeight()) {
                                    target = width;
                                    size = decoded.getWidth();
                                } else {
                                    target = height;
                                    size = decoded.getHeight();
                                }
                                // only crop when the bitmap is not smaller than the requested size
                                if (target / size <= 1.0F) {
                                    // OPTIONS_RECYCLE_INPUT recycles the uncropped bitmap, so only
                                    // the returned one may be used afterwards.
                                    decoded = ThumbnailUtils.extractThumbnail(decoded, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                                }
                            }

                            if (opt.applyTransform) {
                                decoded = ImageTransforms.process(decoded, url);
                            }

                            BitmapCache cache = opt.cache;
                            if (cache != null && opt.useMemoryCache) {
                                String key = imageRequest.cacheKey;
                                LruCache lruCache = cache.lruCache;
                                if (lruCache != null && key != null) {
                                    // The cache stores the final cropped and transformed bitmap,
                                    // not the raw decode, under the request's cache key.
                                    lruCache.put(key, decoded);
                                }
                            }
                        }
                        result = decoded;
                    }

                } catch (Throwable th) {
                    Log.e("log", "open file failed:" + url);
                } finally {
                    com.bumptech.glide.c_2.m(fis);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }

        // Flushes the binder commands pending on this worker thread before it hands off the
        // result.
        Binder.flushPendingCommands();
        // Posted on every path, including stale, cancelled and failed ones, so the handler always
        // gets message 1 and sets the host's status.
        TaskHost.getHandler().obtainMessage(1, new TaskResult(owner, result)).sendToTarget();
        return result;
    }
}
