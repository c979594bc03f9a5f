package F

import android.graphics.PointF

/**
 * Parses a point [x, y], times the scale.
 */
class PointFParser : (G.JsonReader, Float) -> PointF {
    override fun invoke(reader: G.JsonReader, scale: Float): PointF {
        val v = reader.nextNumbers()
        // This needs at least two numbers. Both axes get the same scale.
        return PointF(v[0] * scale, v[1] * scale)
    }

    companion object {
        @JvmField
        val INSTANCE = PointFParser()
    }
}
