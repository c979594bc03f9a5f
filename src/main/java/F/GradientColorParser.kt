package F

import android.graphics.Color

/**
 * Parses a gradient of colorPoints stops given as [position, red, green, blue, ...] (0..1 each).
 */
class GradientColorParser(@JvmField val colorPoints: Int, @JvmField val kind: Int) : (G.JsonReader, Float) -> C.GradientColor {
    override fun invoke(reader: G.JsonReader, scale: Float): C.GradientColor {
        val v = reader.nextNumbers()
        // Each stop takes four numbers. With colorPoints 2 it reads v[0..7], with positions at
        // v[0] and v[4].
        val positions = FloatArray(colorPoints) { v[it * 4] }
        val colors = IntArray(colorPoints) {
            // Alpha is always opaque. Channels in 0..1 become 0..255, truncated.
            Color.argb(255, (v[it * 4 + 1] * 255).toInt(), (v[it * 4 + 2] * 255).toInt(), (v[it * 4 + 3] * 255).toInt())
        }
        return C.GradientColor(positions, colors)
    }
}
