package F

/**
 * Keyframes of one animatable value.
 */
object KeyframesParser {
    // A value without animation: one keyframe holding the parsed value (scaled) as start and end.
    @JvmStatic
    @Throws(G.MalformedJsonException::class)
    fun <T> parse(
        reader: G.JsonReader, composition: y.Composition, scale: Float, parser: (G.JsonReader, Float) -> T,
        multiDimensional: Boolean
    ): ArrayList<I.Keyframe<T?, T?>> {
        // The value is parsed exactly once, whatever composition or multiDimensional hold.
        val value = parser(reader, scale)
        // Start and end are the same object, so changing one changes the other.
        return arrayListOf(I.Keyframe(value, value))
    }
}
