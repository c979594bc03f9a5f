package P3

/**
 * Thrown when JSON input cannot be read.
 */
open class j_2(message: String) : kotlinx.serialization.SerializationException(message)
