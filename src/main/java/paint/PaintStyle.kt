package paint

import android.graphics.Paint

/** How a shape is painted: fill, stroke or both. */
class PaintStyle(@JvmField val style: Paint.Style)
