package F

/**
 * Parses an integer, times the scale and rounded.
 */
class IntegerParser : (G.JsonReader, Float) -> Int {
    /**
     * Math.round on a float rounds half up: 2.5 gives 3 and -2.5 gives -2.
     */
    override fun invoke(reader: G.JsonReader, scale: Float): Int = Math.round(reader.nextNumbers()[0] * scale)

    companion object {
        @JvmField
        val INSTANCE = IntegerParser()
    }
}
