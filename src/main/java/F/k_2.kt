package F

/**
 * Parses an integer, times the scale and rounded.
 */
class k_2 : (G.c_2, Float) -> Int {
    override fun invoke(reader: G.c_2, scale: Float): Int = Math.round(reader.nextNumbers()[0] * scale)

    companion object {
        @JvmField
        val a = k_2()
    }
}
