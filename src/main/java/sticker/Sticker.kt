package sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** Something placed on a StickerView: its content size and where it is drawn (matrix). */
abstract class Sticker {
    val matrix = Matrix()

    abstract var drawable: Drawable?
    abstract val width: Int
    abstract val height: Int
    abstract fun draw(canvas: Canvas)

    /** The sticker's box in view coordinates. */
    fun mappedBounds(): RectF {
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Under rotation this axis-aligned box is larger than the sticker itself.
        matrix.mapRect(rect)
        return rect
    }

    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        // A matrix that cannot be inverted (zero scale) has no inside, so no point hits it.
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        // The ranges are inclusive, so points on the edge count as inside.
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }
}
