package I

/**
 * A keyframe: its start value and end value.
 */
class Keyframe<A, B>(@JvmField val startValue: A, @JvmField val endValue: B)
