package G

/**
 * Reads an animation file's JSON; nextNumbers gives the numbers of the next value (one for a
 * number, each element for an array of numbers).
 */
abstract class c_2 {
    @Throws(b_2::class)
    abstract fun nextNumbers(): FloatArray
}
