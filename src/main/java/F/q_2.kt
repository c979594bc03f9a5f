package F

import android.graphics.PointF

/**
 * Parses a point [x, y], times the scale.
 */
class q_2 : (G.c_2, Float) -> PointF {
    override fun invoke(reader: G.c_2, scale: Float): PointF {
        val v = reader.nextNumbers()
        return PointF(v[0] * scale, v[1] * scale)
    }

    companion object {
        @JvmField
        val a = q_2()
    }
}
