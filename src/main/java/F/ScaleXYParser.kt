package F

import android.graphics.PointF

/**
 * Parses a scale [x%, y%] into factors, times the scale.
 */
class ScaleXYParser : (G.JsonReader, Float) -> PointF {
    override fun invoke(reader: G.JsonReader, scale: Float): PointF {
        val v = reader.nextNumbers()
        // Percent becomes a factor, then the scale applies: [50, 200] with scale 1 gives (0.5,
        // 2.0).
        return PointF(v[0] / 100f * scale, v[1] / 100f * scale)
    }

    companion object {
        @JvmField
        val INSTANCE = ScaleXYParser()
    }
}
