package camera

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.frame.FrameProcessor
import java.util.concurrent.CopyOnWriteArrayList

/** Hands camera events to the camera's listeners and frame processors. */
class CameraEventDispatcher(listeners: List<CameraListener>, frameProcessors: List<FrameProcessor> = emptyList()) {

    @JvmField
    val logger = EventLogger(CameraLogger.create("CameraCallbacks"))

    @JvmField
    val cameraView = Receivers(CopyOnWriteArrayList(listeners), CopyOnWriteArrayList(frameProcessors))

    /** Who receives the events. */
    class Receivers(
        @JvmField val listeners: CopyOnWriteArrayList<CameraListener>,
        @JvmField val frameProcessors: CopyOnWriteArrayList<FrameProcessor>
    )

    /** Logs at level 0 verbose, 1 info, 2 warning, 3 error. */
    class EventLogger(private val logger: CameraLogger) {
        fun log(level: Int, vararg data: Any?) {
            when (level) {
                0 -> logger.v(*data)
                1 -> logger.i(*data)
                2 -> logger.w(*data)
                else -> logger.e(*data)
            }
        }
    }
}
