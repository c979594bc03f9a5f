/*
 * Delivers background task results on a looper thread. The no-argument constructor binds to the
 * main looper with kind 0, which handles image-request messages; the looper constructor gives kind
 * 1, which passes every message to the default Handler behavior. For message 1 it shows the bitmap
 * on the request's view, or the failure drawable when the bitmap is null, and then sets the host's
 * status to 3. Message 2 only checks that its owner is non-null.
 */
package gesture;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.Objects;

import imageloader.ImageRequest;
import imageloader.RequestOptions;
import placeholder.PlaceholderHolder;

public final class MainThreadHandler extends Handler {
    /**
     * Fixed by the constructor: 0 for the main-looper handler with result handling, 1 for plain
     * default handling.
     */
    public final int kind;

    public MainThreadHandler() {
        super(Looper.getMainLooper());
        this.kind = 0;
    }

    public MainThreadHandler(Looper looper) {
        super(looper);
        this.kind = 1;
    }

    public final void handleMessage(Message message) {
        Object obj = message.obj;
        TaskResult taskResult;
        switch (this.kind) {
            case 0:
                taskResult = (TaskResult) obj;
                switch (message.what) {
                    case 1:
                        TaskHost host = taskResult.owner;
                        Object value = taskResult.data[0];
                        // The view is left untouched when the task is cancelled, the request is
                        // stale, there is no view reference or the view has been collected; the
                        // status still becomes 3.
                        if (!host.cancelled.get()) {
                            ImageRequest request = (ImageRequest) host;
                            Bitmap bitmap = (Bitmap) value;
                            if (!request.isStale()) {
                                Reference reference = request.viewRef;
                                if (reference != null) {
                                    View view = (View) reference.get();
                                    if (view != null) {
                                        RequestOptions options = request.options;
                                        // An ImageView gets the bitmap as its content, and any
                                        // other view gets it wrapped as a background drawable.
                                        if (bitmap != null) {
                                            // Throws NullPointerException when the options have no
                                            // placeholder holder, before the bitmap is set.
                                            Objects.requireNonNull(options.placeholderHolder);

                                            if (view instanceof ImageView) {
                                                ((ImageView) view).setImageBitmap(bitmap);
                                            } else {
                                                view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
                                            }

                                            Animation animation = options.animation;
                                            if (animation != null) {
                                                // each view gets its own copy of the animation
                                                try {
                                                    // Animation.clone is protected, so it is reached by
                                                    // reflection; if that fails, the shared animation
                                                    // instance itself is started.
                                                    Method cloneMethod = Animation.class.getDeclaredMethod("clone");
                                                    cloneMethod.setAccessible(true);
                                                    view.startAnimation((Animation) cloneMethod.invoke(animation));
                                                } catch (Throwable th) {
                                                    view.startAnimation(animation);
                                                }
                                            }
                                        } else {
                                            // A null bitmap means the load failed, so the failure
                                            // drawable is shown, or the image or background is
                                            // cleared if that drawable is null.
                                            PlaceholderHolder holder = options.placeholderHolder;
                                            Drawable d = options.failureDrawable;
                                            Objects.requireNonNull(holder);
                                            if (view instanceof ImageView) {
                                                ((ImageView) view).setImageDrawable(d);
                                            } else {
                                                view.setBackgroundDrawable(d);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Set on every message-1 path, including cancelled and stale requests.
                        host.status = 3;
                        break;
                    case 2:
                        Objects.requireNonNull(taskResult.owner);
                        break;
                }
                break;
            default:
                // The kind-1 handler does no result handling of its own.
                super.handleMessage(message);
                return;
        }
    }
}
