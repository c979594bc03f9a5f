package camera

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.frame.FrameProcessor
import java.util.concurrent.CopyOnWriteArrayList

/** Hands camera events to the camera's listeners and frame processors. */
class CameraEventDispatcher(listeners: List<CameraListener>, frameProcessors: List<FrameProcessor> = emptyList()) {

    @JvmField
    val logger: CameraLogger = CameraLogger.create("CameraCallbacks")

    /**
     * The given lists are copied in, so later changes to them are not seen; copy-on-write allows
     * changes during iteration.
     */
    @JvmField
    val cameraView = Receivers(CopyOnWriteArrayList(listeners), CopyOnWriteArrayList(frameProcessors))

    /** Who receives the events. */
    class Receivers(
        @JvmField val listeners: CopyOnWriteArrayList<CameraListener>,
        @JvmField val frameProcessors: CopyOnWriteArrayList<FrameProcessor>
    )
}
