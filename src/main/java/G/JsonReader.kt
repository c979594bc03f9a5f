package G

/**
 * Reads an animation file's JSON; nextNumbers gives the numbers of the next value (one for a
 * number, each element for an array of numbers).
 */
abstract class JsonReader {
    /**
     * A single number still comes back as a one-element array.
     */
    @Throws(MalformedJsonException::class)
    abstract fun nextNumbers(): FloatArray
}
