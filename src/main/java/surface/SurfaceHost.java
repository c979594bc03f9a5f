package surface;

import android.view.SurfaceView;

/** The surface the video is drawn on. */
public class SurfaceHost {

    /**
     * Fixed for the life of the host; another view needs a new host.
     */
    public final SurfaceView surfaceView;

    public SurfaceHost(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }
}
