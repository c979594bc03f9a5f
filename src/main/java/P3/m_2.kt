package P3

/**
 * Thrown when a value cannot be written as JSON.
 */
open class m_2(message: String) : kotlinx.serialization.SerializationException(message)
