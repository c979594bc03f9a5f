package camera

import androidx.constraintlayout.core.state.ScreenCallback

/** One picture decode; [callback] (kind 10, its field b is the camera screen) gets the bitmap. */
class BitmapRequest(@JvmField val callback: ScreenCallback)
