package F

/**
 * Parses a float, times the scale.
 */
class FloatParser : (G.JsonReader, Float) -> Float {
    /**
     * Only the first number is used. An array keeps just its first element.
     */
    override fun invoke(reader: G.JsonReader, scale: Float): Float = reader.nextNumbers()[0] * scale

    companion object {
        @JvmField
        val INSTANCE = FloatParser()
    }
}
