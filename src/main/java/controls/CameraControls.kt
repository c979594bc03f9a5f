package controls

/** CameraView's own control enums, under the names the engine jobs use. */
typealias FlashSetting = com.otaliastudios.cameraview.controls.Flash
typealias WhiteBalanceSetting = com.otaliastudios.cameraview.controls.WhiteBalance
typealias HdrSetting = com.otaliastudios.cameraview.controls.Hdr
typealias CaptureFormat = com.otaliastudios.cameraview.controls.PictureFormat
