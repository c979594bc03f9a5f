package logging;

import com.otaliastudios.cameraview.CameraLogger;

/** CameraView's logger, under the name the GL pieces use. */
public final class Logger {

    public final CameraLogger logger;

    private Logger(CameraLogger logger) {
        this.logger = logger;
    }

    public static Logger create(String tag) {
        return new Logger(CameraLogger.create(tag));
    }
}
