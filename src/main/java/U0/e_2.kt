package U0

/**
 * Factory made by Helpers.W with its kind.
 */
class e_2(@JvmField val kind: Int)
