package engine

import android.hardware.Camera
import android.hardware.camera2.CaptureRequest
import android.location.Location
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.WhiteBalance

/** Camera1 engine state: the open camera and how each setting maps onto its parameters. */
@Suppress("DEPRECATION")
class LegacyCameraEngine(@JvmField val camera: Camera) {
    var flash: Flash = Flash.OFF
    var whiteBalance: WhiteBalance = WhiteBalance.AUTO
    var hdr: Hdr = Hdr.OFF

    /** Sets the flash mode; false when the camera does not support it. */
    fun applyFlash(parameters: Camera.Parameters, old: Flash?): Boolean {
        val mode = when (flash) {
            Flash.ON -> Camera.Parameters.FLASH_MODE_ON
            Flash.AUTO -> Camera.Parameters.FLASH_MODE_AUTO
            Flash.TORCH -> Camera.Parameters.FLASH_MODE_TORCH
            else -> Camera.Parameters.FLASH_MODE_OFF
        }
        if (parameters.supportedFlashModes?.contains(mode) != true) {
            if (old != null) flash = old
            return false
        }
        parameters.flashMode = mode
        return true
    }

    fun applyWhiteBalance(parameters: Camera.Parameters, old: WhiteBalance?): Boolean {
        val mode = when (whiteBalance) {
            WhiteBalance.INCANDESCENT -> Camera.Parameters.WHITE_BALANCE_INCANDESCENT
            WhiteBalance.FLUORESCENT -> Camera.Parameters.WHITE_BALANCE_FLUORESCENT
            WhiteBalance.DAYLIGHT -> Camera.Parameters.WHITE_BALANCE_DAYLIGHT
            WhiteBalance.CLOUDY -> Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT
            else -> Camera.Parameters.WHITE_BALANCE_AUTO
        }
        if (parameters.supportedWhiteBalance?.contains(mode) != true) {
            if (old != null) whiteBalance = old
            return false
        }
        parameters.whiteBalance = mode
        return true
    }

    fun applyHdr(parameters: Camera.Parameters, old: Hdr?): Boolean {
        val mode = if (hdr == Hdr.ON) Camera.Parameters.SCENE_MODE_HDR else Camera.Parameters.SCENE_MODE_AUTO
        if (parameters.supportedSceneModes?.contains(mode) != true) {
            if (old != null) hdr = old
            return false
        }
        parameters.sceneMode = mode
        return true
    }

    /** Applies every setting at once. */
    fun applyParameters(parameters: Camera.Parameters) {
        applyFlash(parameters, null)
        applyWhiteBalance(parameters, null)
        applyHdr(parameters, null)
    }
}

/** Camera2 engine state: the repeating request being built, the location to stamp, and how to reissue it. */
class Camera2CaptureEngine(
    @JvmField val repeatingBuilder: CaptureRequest.Builder,
    private val reissue: Runnable
) {
    @JvmField
    var location: Location? = null

    fun applyRepeatingRequest() = reissue.run()
}
