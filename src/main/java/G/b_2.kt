package G

/**
 * Thrown when animation JSON is malformed.
 */
class b_2(message: String) : java.io.IOException(message)
