package I

/**
 * A keyframe: start value a and end value b.
 */
class a_2<A, B>(@JvmField val a: A, @JvmField val b: B)
