package B

/**
 * An animatable integer value (kind, keyframes).
 */
class b_2(@JvmField val kind: Int, @JvmField val keyframes: List<*>)
