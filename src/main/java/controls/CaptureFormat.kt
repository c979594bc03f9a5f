package controls

/** CameraView's picture format (JPEG, DNG). */
typealias CaptureFormat = com.otaliastudios.cameraview.controls.PictureFormat
