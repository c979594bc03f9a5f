package B

/**
 * An animatable value of the given kind made from its keyframes.
 */
class AnimatableValue(@JvmField val kind: Int, @JvmField val keyframes: List<*>)
