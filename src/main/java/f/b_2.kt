package f

/**
 * Thrown when the APK has no valid APK Signing Block.
 */
class b_2(message: String) : Exception(message)
