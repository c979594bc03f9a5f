package B

/**
 * An animatable integer value (kind, keyframes).
 */
class AnimatableIntegerValue(@JvmField val kind: Int, @JvmField val keyframes: List<*>)
