package N3

/**
 * Descriptor of a type that is read as one string.
 */
open class O_2
