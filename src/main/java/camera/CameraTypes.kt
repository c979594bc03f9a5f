package camera

/** CameraView's error and capabilities classes, under the names the camera jobs use. */
typealias CameraError = com.otaliastudios.cameraview.CameraException
typealias CameraCapabilities = com.otaliastudios.cameraview.CameraOptions
