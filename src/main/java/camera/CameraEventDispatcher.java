package camera;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands a camera event to the listeners it was made for: the app's side of CameraView's callback
 * dispatch (CameraView keeps its own listener list to itself).
 */
public final class CameraEventDispatcher {
    public final Registrations cameraView;
    public final Logger logger = new Logger();

    public CameraEventDispatcher(CameraListener... listeners) {
        this.cameraView = new Registrations(listeners);
    }

    /** The listeners and frame processors an event goes to. */
    public static final class Registrations {
        public final CopyOnWriteArrayList<CameraListener> listeners;
        public final List<FrameProcessor> frameProcessors = new ArrayList<>();

        Registrations(CameraListener[] listeners) {
            this.listeners = new CopyOnWriteArrayList<>(Arrays.asList(listeners));
        }
    }

    /** CameraView's logger; level 0 verbose, 1 info, 2 warning, 3 error. */
    public static final class Logger {
        private final CameraLogger log = CameraLogger.create("CameraCallbacks");

        public void log(int level, Object... parts) {
            switch (level) {
                case 0: log.v(parts); break;
                case 1: log.i(parts); break;
                case 2: log.w(parts); break;
                default: log.e(parts); break;
            }
        }
    }
}
