package camera

/** CameraView's error and capability types, under the names the picture dispatch uses. */
typealias CameraError = com.otaliastudios.cameraview.CameraException
typealias CameraCapabilities = com.otaliastudios.cameraview.CameraOptions
