package F

/**
 * Keyframes of one animatable value.
 */
object t_2 {
    // A value without animation: one keyframe holding the parsed value (scaled) as start and end.
    @JvmStatic
    @Throws(G.b_2::class)
    fun <T> a(
        reader: G.c_2, composition: y.i_2, scale: Float, parser: (G.c_2, Float) -> T, multiDimensional: Boolean
    ): ArrayList<I.a_2<T?, T?>> {
        val value = parser(reader, scale)
        return arrayListOf(I.a_2(value, value))
    }
}
