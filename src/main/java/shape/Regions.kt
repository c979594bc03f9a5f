package shape

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

/** A weighted region; regions sort by weight, heaviest first. */
class PolygonShape(@JvmField val bounds: RectF, @JvmField val value: Int) : Comparable<PolygonShape> {
    /**
     * The compare is reversed, so a sort puts the largest value first.
     */
    override fun compareTo(other: PolygonShape): Int = other.value.compareTo(value)

    companion object {
        /** Grows [rect] so it holds [point]. */
        @JvmStatic
        fun include(rect: RectF, point: PointF) {
            // Only ever grows the rect. Start it at the first point: an empty RectF at 0,0 would
            // always take in the origin.
            rect.left = minOf(rect.left, point.x)
            rect.top = minOf(rect.top, point.y)
            rect.right = maxOf(rect.right, point.x)
            rect.bottom = maxOf(rect.bottom, point.y)
        }
    }
}

/** Maps points and regions from one space into another. */
class Matrix3(@JvmField val matrix: Matrix) {
    fun mapPoint(point: PointF): PointF {
        val values = floatArrayOf(point.x, point.y)
        matrix.mapPoints(values)
        return PointF(values[0], values[1])
    }

    /** The region [bounds] of weight [value] in the target space. */
    fun convert(bounds: RectF, value: Int): Any {
        val mapped = RectF()
        // mapRect gives the axis-aligned box of the mapped corners, so a rotation makes the region
        // larger.
        matrix.mapRect(mapped, bounds)
        return PolygonShape(mapped, value)
    }
}
