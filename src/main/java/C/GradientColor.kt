package C

import android.graphics.Color

/**
 * A gradient: colour stops at positions (0..1, ascending).
 */
class GradientColor(@JvmField val positions: FloatArray, @JvmField val colors: IntArray) {

    // The same gradient sampled at the given positions, each colour interpolated between the two
    // stops around it.
    fun resampled(at: FloatArray): GradientColor = GradientColor(at, IntArray(at.size) { colorAt(at[it]) })

    private fun colorAt(position: Float): Int {
        // Positions up to the first stop take its colour. Positions past the last stop fall
        // through to the last colour below.
        if (position <= positions[0]) return colors[0]
        for (i in 1 until positions.size) {
            if (position <= positions[i]) {
                // The fraction between the two stops. Stops at 0.2 and 0.6 with position 0.5 give
                // f = 0.75.
                val f = (position - positions[i - 1]) / (positions[i] - positions[i - 1])
                val from = colors[i - 1]
                val to = colors[i]
                // Each channel is mixed on its own and truncated, not rounded.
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
