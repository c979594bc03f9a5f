package photo

/** The photo screen's CameraView listener, under the name the picture dispatch uses. */
typealias PhotoCameraListener = app.ui.listeners.PhotoActivityHolder
