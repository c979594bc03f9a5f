package F

import android.graphics.PointF

/**
 * Parses a scale [x%, y%] into factors, times the scale.
 */
class y_2 : (G.c_2, Float) -> PointF {
    override fun invoke(reader: G.c_2, scale: Float): PointF {
        val v = reader.nextNumbers()
        return PointF(v[0] / 100f * scale, v[1] / 100f * scale)
    }

    companion object {
        @JvmField
        val a = y_2()
    }
}
