package U0

/**
 * Factory made by d_2.W with its kind.
 */
class e_2(@JvmField val kind: Int)
