package defaults

import android.graphics.Paint
import paint.PaintStyle

/** Default settings. */
object Defaults {
    @JvmField
    val paintStyle = PaintStyle(Paint.Style.FILL)
}
