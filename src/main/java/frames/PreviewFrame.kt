package frames

import com.otaliastudios.cameraview.frame.Frame

/** A preview frame handed to the frame processors. */
class PreviewFrame(private val frame: Frame) {
    fun timestamp(): Long = frame.time

    fun release() = frame.release()
}
