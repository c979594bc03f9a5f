package fling;

import com.talsanix.fhfusheng.view.ImageViewTouch;

/**
 * Carries a fling on: pans the view by dx/dy in all over 300 ms, easing out, one step per frame
 * reposted on the view's handler.
 */
public final class FlingRunnable implements Runnable {
    private static final float DURATION_MS = 300f;

    public final ImageViewTouch view;
    public final long startMs;
    public final float dx;
    public final float dy;
    private float doneX;
    private float doneY;

    public FlingRunnable(ImageViewTouch view, long startMs, float dx, float dy) {
        this.view = view;
        this.startMs = startMs;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public void run() {
        float t = Math.min(1f, (System.currentTimeMillis() - startMs) / DURATION_MS);
        float eased = 1f - (1f - t) * (1f - t);
        float x = dx * eased;
        float y = dy * eased;
        view.panBy(x - doneX, y - doneY);
        doneX = x;
        doneY = y;
        if (t < 1f) {
            view.handler.postDelayed(this, 16);
        }
    }
}
