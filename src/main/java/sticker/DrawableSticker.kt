package sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/** A sticker showing a drawable at its intrinsic size (1 px when it has none). */
class DrawableSticker(override var drawable: Drawable?) : Sticker() {

    /**
     * Falls back to 1 because color drawables report -1. The sticker box is therefore never empty.
     */
    override val width: Int
        get() = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: 1

    override val height: Int
        get() = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: 1

    override fun draw(canvas: Canvas) {
        val d = drawable ?: return
        canvas.save()
        canvas.concat(matrix)
        // Draws in sticker space: the matrix places the drawable, and the bounds give it its
        // content size.
        d.setBounds(0, 0, width, height)
        d.draw(canvas)
        canvas.restore()
    }
}
