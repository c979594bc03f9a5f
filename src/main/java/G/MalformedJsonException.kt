package G

/**
 * Thrown when animation JSON is malformed.
 */
class MalformedJsonException(message: String) : java.io.IOException(message)
