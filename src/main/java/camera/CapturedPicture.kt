package camera

import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.PictureFormat

/** The parts of a taken picture that decoding needs. */
class CapturedPicture(
    @JvmField val snapshot: Boolean,
    @JvmField val rotation: Int,
    @JvmField val data: ByteArray,
    @JvmField val format: PictureFormat
) {
    /**
     * Builds the picture straight from the library's PictureResult, keeping only four of its
     * fields.
     */
    constructor(result: PictureResult) : this(result.isSnapshot, result.rotation, result.data, result.format)
}
