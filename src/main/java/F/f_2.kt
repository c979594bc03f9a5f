package F

/**
 * Parses a float, times the scale.
 */
class f_2 : (G.c_2, Float) -> Float {
    override fun invoke(reader: G.c_2, scale: Float): Float = reader.nextNumbers()[0] * scale

    companion object {
        @JvmField
        val a = f_2()
    }
}
