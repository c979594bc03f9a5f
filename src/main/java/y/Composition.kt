package y

/**
 * A parsed animation the keyframes belong to.
 */
open class Composition
