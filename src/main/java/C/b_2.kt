package C

import android.graphics.Color

/**
 * A gradient: colour stops at positions a (0..1, ascending).
 */
class b_2(@JvmField val a: FloatArray, @JvmField val colors: IntArray) {

    // The same gradient sampled at the given positions, each colour interpolated between the two
    // stops around it.
    fun a(positions: FloatArray): b_2 = b_2(positions, IntArray(positions.size) { colorAt(positions[it]) })

    private fun colorAt(position: Float): Int {
        if (position <= a[0]) return colors[0]
        for (i in 1 until a.size) {
            if (position <= a[i]) {
                val f = (position - a[i - 1]) / (a[i] - a[i - 1])
                val from = colors[i - 1]
                val to = colors[i]
                fun mix(x: Int, y: Int) = (x + (y - x) * f).toInt()
                return Color.argb(
                    mix(Color.alpha(from), Color.alpha(to)), mix(Color.red(from), Color.red(to)),
                    mix(Color.green(from), Color.green(to)), mix(Color.blue(from), Color.blue(to))
                )
            }
        }
        return colors[colors.size - 1]
    }
}
